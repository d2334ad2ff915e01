/*
 * Holds a payment type, a required AmountResultBody and optional iban and vsymbol strings, mapped
 * by Gson from JSON.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CodResultBody(
    @SerializedName("type")
    val type: String,
    @SerializedName("amount")
    val amount: AmountResultBody,
    @SerializedName("iban")
    val iban: String?,
    @SerializedName("vsymbol")
    val vsymbol: String?
) : Serializable
