/*
 * Sends shipment attributes together with a boolean that is written under "products".
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

data class ValidateEphShipmentPayload(
    @SerializedName("attributes")
    private val attributes: EphShipmentAttributes,
    @SerializedName("products")
    private val products: Boolean
) : BasePayload()
