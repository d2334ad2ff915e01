/*
 * Holds a Gson-mapped delivery slot whose date and from/till bounds arrive as integer lists, with
 * a non-null price.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParcelDeliverySlotResultBody(
    @SerializedName("date") val date: List<Int>,
    @SerializedName("from") val from: List<Int>,
    @SerializedName("till") val till: List<Int>,
    @SerializedName("price") val price: AmountResultBody,
) : Serializable
