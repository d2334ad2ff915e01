/*
 * Maps one dashboard JSON entry to its icon and service strings through Gson.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DashboardItemResultBody(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("service")
    val service: String
) : Serializable
