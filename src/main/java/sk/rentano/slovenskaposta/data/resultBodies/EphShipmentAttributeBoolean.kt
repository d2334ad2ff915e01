/*
 * Carries a boolean shipment attribute from JSON, where the value, the error or both may be
 * absent.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EphShipmentAttributeBoolean(
        @SerializedName("value") val value: Boolean?,
        @SerializedName("error") val error: String?
) : Serializable
