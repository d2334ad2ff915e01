/*
 * Gson-mapped price of a shipment offer: the amount may be missing, and VAT arrives as text.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EphShipmentPrice(
        @SerializedName("amount") val amount: AmountResultBody?,
        @SerializedName("final") val final: Boolean,
        @SerializedName("vat") val vat: String
) : Serializable
