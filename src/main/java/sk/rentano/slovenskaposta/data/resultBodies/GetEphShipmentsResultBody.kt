/*
 * Maps the JSON key parcels onto ephShipments, a MutableList, so its contents can be changed in
 * place.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class GetEphShipmentsResultBody(
        @SerializedName("ok") val ok: Boolean,
        @SerializedName("parcels") val ephShipments: MutableList<EphShipmentResultBody>
) : BaseResultBody()
