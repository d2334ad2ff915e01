/*
 * Describes one custom item from the "desc", "pcs" and "price" keys, where the piece count and the
 * price are optional.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CustomItemResultBody (
    @SerializedName("desc")
    val description: String,

    @SerializedName("pcs")
    val pieces: Int?,

    @SerializedName("price")
    val price: AmountResultBody?
) : Serializable
