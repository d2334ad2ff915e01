/*
 * Carries only the reserved item id, sent as "reserve_item_id".
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

data class StartEphPaymentPayload(
    @SerializedName("reserve_item_id")
    private val reserveItemId: String
) : BasePayload()
