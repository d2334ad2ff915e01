/*
 * Holds the dashboard data that Gson parses from the JSON keys sk and en, one body for each key.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DashboardDefaultResultBody(
    @SerializedName("sk")
    val sk: GetDashboardResultBody,
    @SerializedName("en")
    val en: GetDashboardResultBody
) : Serializable
