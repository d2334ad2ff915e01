/*
 * Nests EphShipmentAttributes under the JSON key attributes; data-class equality compares only
 * that field.
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

data class SendEphShipmentPayload(
    @SerializedName("attributes")
    private val attributes: EphShipmentAttributes
) : BasePayload()
