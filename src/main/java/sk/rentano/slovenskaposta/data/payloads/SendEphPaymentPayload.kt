/*
 * Sends a map of string parameters as one JSON object under "params".
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

data class SendEphPaymentPayload(
    @SerializedName("params")
    private val params: Map<String, String>
) : BasePayload()
