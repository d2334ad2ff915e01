package sk.rentano.slovenskaposta.data.models;

public enum ShipmentSync {
    /**
     * The lower-case codes differ from name(), so use getCode.
     */
    UPDATE("update"),
    REMOVE("remove");

    private final String code;

    private ShipmentSync(String code) {
        this.code = code;
    }


    /**
     * Mapping the enum value to its code.
     *
     * @return {@code String} - Sync code.
     */
    public final String getCode() {
        return code;
    }
}
