/*
 * Gson-mapped reply to sending an EPH shipment: an "ok" flag, optional error text, nullable
 * attribute info and nullable parcel details.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class SendEphShipmentResultBody(
    @SerializedName("ok")       val ok: Boolean,
    @SerializedName("error")    val error: String?,
    @SerializedName("attributes") val attributes: EphShipmentAttributesInfo?,
    @SerializedName("parcel")   val parcel: EphShipmentResultBody?
) : BaseResultBody()
