/*
 * Maps the JSON key parcel onto ephShipment, which is nullable, alongside the ok flag.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class GetEphShipmentResultBody(
        @SerializedName("ok") val ok: Boolean,
        @SerializedName("parcel") val ephShipment: EphShipmentResultBody?
) : BaseResultBody()
