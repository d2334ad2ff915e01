/*
 * Server settings for each field a parcel change may edit: the recipient name, organization,
 * street, city and zip, the contact email and phone, redirectTo, deliveryAt and deliverySlot.
 * Every field is nullable, so one the server leaves out comes back null. The recipient and contact
 * fields share one settings type, while the last three each have their own.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetParcelChangeAttributesResultBody (
    @SerializedName("recipient_name") val recipientName: GetParcelChangeAttributeSettingsResultBody?,
    @SerializedName("recipient_organization") val recipientOrganization: GetParcelChangeAttributeSettingsResultBody?,
    @SerializedName("recipient_street") val recipientStreet: GetParcelChangeAttributeSettingsResultBody?,
    @SerializedName("recipient_city") val recipientCity: GetParcelChangeAttributeSettingsResultBody?,
    @SerializedName("recipient_zip") val recipientZip: GetParcelChangeAttributeSettingsResultBody?,
    @SerializedName("contact_email") val contactEmail: GetParcelChangeAttributeSettingsResultBody?,
    @SerializedName("contact_phone") val contactPhone: GetParcelChangeAttributeSettingsResultBody?,
    @SerializedName("redirect_to") val redirectTo: GetParcelChangeRedirectSettingsResultBody?,
    @SerializedName("delivery_at") val deliveryAt: DeliverySettingsResultBody?,
    @SerializedName("delivery_slot") val deliverySlot: DeliverySlotSettingsResultBody?,

    ) : Serializable
