/*
 * Holds one URL string for each of the JSON keys sk and en, read by Gson.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DashboardUrlResultBody(
    @SerializedName("sk")
    val sk: String,
    @SerializedName("en")
    val en: String
) : Serializable
