/*
 * Carries shipment dimensions from JSON as a list of doubles or an error, and the list size is not
 * checked here.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EphShipmentAttributeDimensions(
        @SerializedName("value") val value: List<Double>?,
        @SerializedName("error") val error: String?
) : Serializable
