package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * {
 *     "id": "48000301",
 *     "multiplier": 1.6,
 *     "reserve": {
 *       "cents": 160,
 *       "text": "1.60 EUR"
 *     },
 *     "total": {
 *       "cents": 1760,
 *       "text": "17.60 EUR"
 *     },
 *     "default": false
 * }
 */
data class EphReserveItem(
        @SerializedName("id")
        val id: String,
        @SerializedName("multiplier")
        val multiplier: Float?,
        @SerializedName("reserve")
        val reserve: AmountResultBody?,
        @SerializedName("total")
        val total: AmountResultBody?,
        @SerializedName("default")
        var default: Boolean?,
): Serializable
