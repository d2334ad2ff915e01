/*
 * Holds the shipment-change attributes that Gson turns into JSON. The constructor sets all ten
 * final fields once, and no getters are declared, so Gson reads the fields by reflection.
 */
package sk.rentano.slovenskaposta.data.payloads;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Attributes for a shipment change request. Gson writes each field under the snake_case key in its
 * SerializedName, so renaming a Java field leaves the JSON unchanged.
 */
public class AddParcelChangeAttributes implements Serializable {
    @SerializedName("recipient_name")
    private final String recipientName;
    @SerializedName("recipient_organization")
    private final String recipientOrganization;
    @SerializedName("recipient_street")
    private final String recipientStreet;
    @SerializedName("recipient_city")
    private final String recipientCity;
    @SerializedName("recipient_zip")
    private final String recipientZip;
    @SerializedName("contact_email")
    private final String contactEmail;
    @SerializedName("contact_phone")
    private final String contactPhone;
    @SerializedName("redirect_to")
    private final String redirectTo;
    /**
     * Kept as boxed Integers, so Gson writes a JSON number array and a null element stays null.
     */
    @SerializedName("delivery_at")
    private final Integer[] deliveryAt;
    @SerializedName("delivery_slot")
    private final String deliverySlot;

    /**
     * Any argument may be null; with Gson's default settings a null field is left out of the JSON.
     */
    public AddParcelChangeAttributes(String recipientName, String recipientOrganization, String recipientStreet, String recipientCity, String recipientZip, String contactEmail, String contactPhone, String redirectTo, Integer[] deliveryAt, String deliverySlot) {
        this.recipientName = recipientName;
        this.recipientOrganization = recipientOrganization;
        this.recipientStreet = recipientStreet;
        this.recipientCity = recipientCity;
        this.recipientZip = recipientZip;
        this.contactEmail = contactEmail;
        this.contactPhone = contactPhone;
        this.redirectTo = redirectTo;
        // Stores the caller's array reference, so later changes to that array show up in the
        // serialized JSON.
        this.deliveryAt = deliveryAt;
        this.deliverySlot = deliverySlot;
    }
}
