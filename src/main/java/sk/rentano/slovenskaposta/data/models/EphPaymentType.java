package sk.rentano.slovenskaposta.data.models;

public enum EphPaymentType {
    /**
     * The JSON labels are lower case and differ from name(), so use getJsonName.
     */
    OL("ol"),

    H("h");

    private final String jsonName;

    private EphPaymentType(String jsonName) {
        this.jsonName = jsonName;
    }

    /**
     * The json label of the payment type.
     *
     * @return {@code String} - Json label for payment.
     */
    public final String getJsonName() {
        return jsonName;
    }
}
