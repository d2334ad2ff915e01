/*
 * Gson response to sending a payment: a success flag, an error text, the shipment id and prepaid
 * data.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

/**
 * The key parcel_id fills ephShipmentId. error, ephShipmentId and prepaid are nullable and may be
 * absent.
 */
data class SendEphPaymentResultBody(
    @SerializedName("ok")
    val ok: Boolean,
    @SerializedName("error")
    val error: String?,
    @SerializedName("parcel_id")
    val ephShipmentId: String?,
    @SerializedName("prepaid")
    val prepaid: EphSheetPrepaid?
) : BaseResultBody()
