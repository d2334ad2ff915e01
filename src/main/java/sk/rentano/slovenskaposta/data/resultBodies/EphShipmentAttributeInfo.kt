/*
 * Carries a text shipment attribute from JSON with an optional error, allowed options and an
 * integer max, each nullable.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EphShipmentAttributeInfo(
        @SerializedName("value") val value: String?,
        @SerializedName("error") val error: String?,
        @SerializedName("options") val options: List<String>?,
        @SerializedName("max") val max: Int?
) : Serializable
