/*
 * One occupancy entry read by Gson from snake_case keys; absent keys leave either count null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetPostOfficeWaitingsOccupancyItemResultBody(
    @SerializedName("customers_waiting")
    val customersWaiting: Int?,
    @SerializedName("estimated_waiting_time")
    val estimatedWaitingTime: Int?
) : Serializable
