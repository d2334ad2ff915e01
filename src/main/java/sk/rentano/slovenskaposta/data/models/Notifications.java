package sk.rentano.slovenskaposta.data.models;

public enum Notifications {

    /**
     * descriptionRes is null for some constants, so callers must handle a missing description. The
     * code strings differ from the constant names.
     */
    PARCEL_STATE_CHANGE(null, 2131952135, "SHIPMENT_STATE_CHANGE"),

    PARCEL_DELIVERED(null, 2131952134, "SHIPMENT_DELIVERED"),

    PARCEL_HANDOVER_EXPIRE(2131952123, 2131952122, "BEFORE_RETAINED_END"),

    RETAINED_NEARBY(2131952133, 2131952132, "RETAINED_NEARBY"),

    EPH_PARCEL_DELIVERED(null, 2131952124, "SENT_DELIVERED_TO_ADDRESSEE"),

    EPH_PARCEL_HANDOVER_EXPIRE(2131952126, 2131952125, "SENT_PARCEL_HANDOVER_EXPIRE");

    private final Integer descriptionRes;
    private final int headerRes;
    private final String code;

    private Notifications(Integer descriptionRes, int headerRes, String code) {
        this.descriptionRes = descriptionRes;
        this.headerRes = headerRes;
        this.code = code;
    }

    public final Integer getDescriptionRes() { return this.descriptionRes; }

    public final int getHeaderRes() { return this.headerRes; }

    public final String getCode() { return this.code; }
}
