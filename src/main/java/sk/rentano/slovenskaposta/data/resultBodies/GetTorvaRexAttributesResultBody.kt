package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each attribute the server leaves out of the response stays null, so callers must check each one
 * rather than assume all ten exist. Java serialization also needs every nested settings type here
 * to be Serializable.
 */
data class GetTorvaRexAttributesResultBody (
    @SerializedName("recipient_name") val recipientName: GetTorvaRexAttributeSettingsResultBody?,
    @SerializedName("recipient_organization") val recipientOrganization: GetTorvaRexAttributeSettingsResultBody?,
    @SerializedName("recipient_street") val recipientStreet: GetTorvaRexAttributeSettingsResultBody?,
    @SerializedName("recipient_city") val recipientCity: GetTorvaRexAttributeSettingsResultBody?,
    @SerializedName("recipient_zip") val recipientZip: GetTorvaRexAttributeSettingsResultBody?,
    @SerializedName("contact_email") val contactEmail: GetTorvaRexAttributeSettingsResultBody?,
    @SerializedName("contact_phone") val contactPhone: GetTorvaRexAttributeSettingsResultBody?,
    @SerializedName("redirect_to") val redirectTo: GetTorvaRexRedirectSettingsResultBody?,
    @SerializedName("delivery_at") val deliveryAt: DeliverySettingsResultBody?,
    @SerializedName("delivery_slot") val deliverySlot: DeliverySlotSettingsResultBody?,

    ) : Serializable
