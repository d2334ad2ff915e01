/*
 * Gson-mapped money value: a Double amount paired with its currency text, both declared non-null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AmountResultBody (
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("currency")
        val currency: String
) : Serializable
