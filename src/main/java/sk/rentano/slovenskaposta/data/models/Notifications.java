/*
 * Notification kinds, each holding an optional description string resource, a title string
 * resource and a code string.
 */
package sk.rentano.slovenskaposta.data.models;

import sk.rentano.slovenskaposta.R;

public enum Notifications {

    PARCEL_STATE_CHANGE(null, R.string.notification_state_change_title, "SHIPMENT_STATE_CHANGE"),

    PARCEL_DELIVERED(null, R.string.notification_delivered_title, "SHIPMENT_DELIVERED"),

    PARCEL_HANDOVER_EXPIRE(R.string.notification_handover_expire_description, R.string.notification_handover_expire_title, "BEFORE_RETAINED_END"),

    RETAINED_NEARBY(R.string.notification_retained_nearby_description, R.string.notification_retained_nearby_title, "RETAINED_NEARBY"),

    EPH_PARCEL_DELIVERED(null, R.string.notification_sent_delivered_title, "SENT_DELIVERED_TO_ADDRESSEE"),

    EPH_PARCEL_HANDOVER_EXPIRE(R.string.notification_sent_handover_expire_description, R.string.notification_sent_handover_expire_title, "SENT_PARCEL_HANDOVER_EXPIRE");

    /**
     * This is null for kinds that show only a title, such as PARCEL_STATE_CHANGE, so it is an
     * Integer and callers must handle null.
     */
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

    /**
     * Several codes differ from the constant name, for example PARCEL_DELIVERED has
     * SHIPMENT_DELIVERED, so match codes against this value, not against name().
     */
    public final String getCode() { return this.code; }
}
