/*
 * EPH shipment validation reply: an "ok" flag, a nullable "recent_iban" string, nullable attribute
 * info and a nullable product list, with snake_case keys mapped to camelCase properties.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class ValidateEphShipmentResultBody(
    @SerializedName("ok")                       val ok: Boolean,
    @SerializedName("recent_iban")              val recentIban: String?,
    @SerializedName("attributes")               val attributesInfo: EphShipmentAttributesInfo?,
    @SerializedName("products")                 val products: List<EphShipmentProduct>?
) : BaseResultBody()
