/*
 * A temporary weekly schedule together with its validity bounds, where each bound is deserialized
 * as a list of integers.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OpeningHoursTemporaryResultBody(
    @SerializedName("days")
    val days: OpeningHoursDaysResultBody,

    @SerializedName("valid_from")
    val validFrom: List<Int>,

    @SerializedName("valid_till")
    val validTill: List<Int>,
) : Serializable
