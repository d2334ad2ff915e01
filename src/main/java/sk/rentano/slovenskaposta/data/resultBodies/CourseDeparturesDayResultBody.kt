/*
 * Holds one day's departure times, read by Gson from the JSON list d1.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CourseDeparturesDayResultBody(
    @SerializedName("d1") val departureTime: MutableList<Int>?
) : Serializable
