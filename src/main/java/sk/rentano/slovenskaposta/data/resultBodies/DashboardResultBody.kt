/*
 * Top-level dashboard response: Gson fills default from the JSON key default and url from the key
 * url.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DashboardResultBody(
    @SerializedName("default")
    val default: DashboardDefaultResultBody,
    @SerializedName("url")
    val url: DashboardUrlResultBody
) : Serializable
