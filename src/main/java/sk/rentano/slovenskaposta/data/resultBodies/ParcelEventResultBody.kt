/*
 * Holds a Gson-mapped parcel event with a type, an integer-list time, and an optional "on" value
 * with its label.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParcelEventResultBody(
    @SerializedName("type") val type: String,
    @SerializedName("at") val at: List<Int>,
    @SerializedName("on") val on: String?,
    @SerializedName("on_label") val onLabel: String?
) : Serializable
