/*
 * Carries a decimal shipment attribute from JSON: a value or an error, plus optional allowed
 * options and min and max bounds, each nullable.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EphShipmentAttributeDecimal(
        @SerializedName("value") val value: Double?,
        @SerializedName("error") val error: String?,
        @SerializedName("options") val options: List<Double>?,
        @SerializedName("max") val max: Double?,
        @SerializedName("min") val min: Double?
) : Serializable
