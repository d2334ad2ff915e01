/*
 * Holds five notification switches that Gson reads and writes under snake_case JSON keys, and
 * gives the flags value equality, hashing and a readable string form. Unlike the other payloads
 * here, it implements Serializable directly instead of extending BasePayload, so it has no toJson
 * of its own. Every field is final and set once by the constructor.
 */
package sk.rentano.slovenskaposta.data.payloads;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CreateAccountNotifsPayload implements Serializable {
    /**
     * Each SerializedName fixes the JSON key for its field, so renaming the Java field leaves the
     * wire format unchanged; changing the string in the annotation changes it.
     */
    @SerializedName(value = "parcel_state_change")
    private final boolean parcelStateChange;
    @SerializedName(value = "parcel_delivered")
    private final boolean parcelDelivered;
    @SerializedName(value = "parcel_handover_expire")
    private final boolean parcelHandoverExpire;
    @SerializedName(value = "eph_parcel_handover_expire")
    private final boolean ephParcelHandoverExpire;
    @SerializedName(value = "eph_parcel_delivered")
    private final boolean ephParcelDelivered;

    /**
     * Arguments follow field order: state change, delivered, handover expire, then the two eph
     * flags. Swapping two booleans still compiles, so callers must keep this order.
     */
    public CreateAccountNotifsPayload(boolean parcel_state_change, boolean parcel_delivered, boolean parcel_handover_expire, boolean eph_parcel_handover_expire, boolean eph_parcel_delivered) {
        this.parcelStateChange = parcel_state_change;
        this.parcelDelivered = parcel_delivered;
        this.parcelHandoverExpire = parcel_handover_expire;
        this.ephParcelHandoverExpire = eph_parcel_handover_expire;
        this.ephParcelDelivered = eph_parcel_delivered;
    }

    public final boolean getEphParcelDelivered() {
        return this.ephParcelDelivered;
    }

    public final boolean getEphParcelHandoverExpire() {
        return this.ephParcelHandoverExpire;
    }

    public final boolean getParcelDelivered() {
        return this.parcelDelivered;
    }

    public final boolean getParcelHandoverExpire() {
        return this.parcelHandoverExpire;
    }

    public final boolean getParcelStateChange() {
        return this.parcelStateChange;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof matches only this exact type; it also rejects null
        // before the cast on the next line.
        if (!(other instanceof CreateAccountNotifsPayload)) {
            return false;
        }
        CreateAccountNotifsPayload createAccountNotifsPayload = (CreateAccountNotifsPayload) other;
        // Two payloads are equal only when all five flags match pairwise.
        return this.parcelStateChange == createAccountNotifsPayload.parcelStateChange && this.parcelDelivered == createAccountNotifsPayload.parcelDelivered && this.parcelHandoverExpire == createAccountNotifsPayload.parcelHandoverExpire && this.ephParcelHandoverExpire == createAccountNotifsPayload.ephParcelHandoverExpire && this.ephParcelDelivered == createAccountNotifsPayload.ephParcelDelivered;
    }

    @Override
    public int hashCode() {
        // Folds the five flags in field order with the multiply-by-31 scheme, so equal payloads
        // hash alike. Position matters: for example, flipping which of the first two flags is true
        // generally gives a different hash.
        return (((((((Boolean.hashCode(this.parcelStateChange) * 31) + Boolean.hashCode(this.parcelDelivered)) * 31) + Boolean.hashCode(this.parcelHandoverExpire)) * 31) + Boolean.hashCode(this.ephParcelHandoverExpire)) * 31) + Boolean.hashCode(this.ephParcelDelivered);
    }

    @Override
    public String toString() {
        boolean stateChange = this.parcelStateChange;
        boolean delivered = this.parcelDelivered;
        boolean handoverExpire = this.parcelHandoverExpire;
        boolean ephHandoverExpire = this.ephParcelHandoverExpire;
        boolean ephDelivered = this.ephParcelDelivered;
        // Prints the flags in field order under their Java field names, not the snake_case JSON
        // keys.
        return "CreateAccountNotifsPayload(parcelStateChange=" + stateChange + ", parcelDelivered=" + delivered + ", parcelHandoverExpire=" + handoverExpire + ", ephParcelHandoverExpire=" + ephHandoverExpire + ", ephParcelDelivered=" + ephDelivered + ")";
    }
}
