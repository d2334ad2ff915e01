/*
 * Holds the shipment attribute descriptors that Gson fills from JSON, one nullable property per
 * serialized key, and answers two questions about them. areServicesEmpty checks whether any
 * service attribute came back, and getSelectedCodType picks the cash-on-delivery type from the
 * options offered for "cod_type".
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, and Gson leaves a property null when its key is absent from the
 * JSON, so callers must handle null for each attribute.
 */
data class EphShipmentAttributesInfo (

        @SerializedName("sender_name") val senderName: EphShipmentAttributeInfo?,
        @SerializedName("sender_organization") val senderOrganization: EphShipmentAttributeInfo?,
        @SerializedName("sender_street") val senderStreet: EphShipmentAttributeInfo?,
        @SerializedName("sender_city") val senderCity: EphShipmentAttributeInfo?,
        @SerializedName("sender_zip") val senderZip: EphShipmentAttributeInfo?,
        @SerializedName("sender_country") val senderCountry: EphShipmentAttributeInfo?,
        @SerializedName("sender_email") val senderEmail: EphShipmentAttributeInfo?,
        @SerializedName("sender_phone") val senderPhone: EphShipmentAttributeInfo?,
        @SerializedName("recipient_kind") val recipientKind: EphShipmentAttributeInfo?,
        @SerializedName("recipient_name") val recipientName: EphShipmentAttributeInfo?,
        @SerializedName("recipient_organization") val recipientOrganization: EphShipmentAttributeInfo?,
        @SerializedName("recipient_street") val recipientStreet: EphShipmentAttributeInfo?,
        @SerializedName("recipient_city") val recipientCity: EphShipmentAttributeInfo?,
        @SerializedName("recipient_zip") val recipientZip: EphShipmentAttributeInfo?,
        @SerializedName("recipient_country") val recipientCountry: EphShipmentAttributeInfo?,
        @SerializedName("recipient_email") val recipientEmail: EphShipmentAttributeInfo?,
        @SerializedName("recipient_phone") val recipientPhone: EphShipmentAttributeInfo?,
        @SerializedName("recipient_office_id") val recipientOfficeId: EphShipmentAttributeInfo?,
        @SerializedName("cod_type") val codType: EphShipmentAttributeInfo?,
        @SerializedName("cod_amount") val codAmount: EphShipmentAttributeDecimal?,
        @SerializedName("cod_iban") val codIban: EphShipmentAttributeInfo?,
        @SerializedName("cod_vsymbol") val codVsymbol: EphShipmentAttributeInfo?,
        @SerializedName("payment_type") val paymentType: EphShipmentAttributeInfo?,
        @SerializedName("weight") val weight: EphShipmentAttributeDecimal?,
        @SerializedName("insurance") val insurance: EphShipmentAttributeDecimal?,
        @SerializedName("fragile") val fragile: EphShipmentAttributeBoolean?,
        @SerializedName("delivery_next_day") val deliveryNextDay: EphShipmentAttributeBoolean?,
        @SerializedName("delivery_addressee_only") val deliveryAddresseeOnly: EphShipmentAttributeBoolean?,
        @SerializedName("dimensions") val dimensions: EphShipmentAttributeDimensions?,
        @SerializedName("category") val category: EphShipmentAttributeInfo?

) : Serializable {

    // Only the five service attributes are checked, so a response with weight, dimensions or
    // sender fields but none of these five still counts as empty.
    fun areServicesEmpty(): Boolean {
        return deliveryNextDay == null && fragile == null && deliveryAddresseeOnly == null && insurance == null && codType == null
    }

    fun getSelectedCodType(): CodType {
        // This is null when codType or its options are null, and true only if some option equals
        // CN29's type value.
        val cn29 = codType?.options?.any { it == CodType.CN29.type }
        // Comparing with true treats the null case the same as false.
        return if (cn29 == true) {
            CodType.CN29
        } else {
            // BDNU is the fallback when codType is missing, its options are missing, or no option
            // matches CN29, even if BDNU itself is not among the options.
            CodType.BDNU
        }
    }
}
