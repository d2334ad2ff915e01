/*
 * Holds a Gson-mapped status value as a single string.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParcelEckResultBody(
    @SerializedName("status") val status: String
) : Serializable
