/*
 * Combines the standard weekly schedule with an optional list of temporary schedules, and all of
 * them are Serializable.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OpeningHoursResultBody(
    @SerializedName("standard")
    val standard: OpeningHoursDaysResultBody,

    @SerializedName("temporary")
    val temporary: List<OpeningHoursTemporaryResultBody>?,
) : Serializable
