/*
 * Holds a Gson-mapped parcel document that carries only its type string.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParcelDocumentResultBody(
    @SerializedName("type") val type: String
) : Serializable
