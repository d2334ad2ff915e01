/*
 * Stores an hour and minute, buildable from a two-element list, and prints them zero-padded, so 9
 * and 5 give 09:05.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

data class OpeningHoursTime(
    val hour: Int,
    val minute: Int
) : Serializable {

    constructor(times: List<Int>) : this(
        hour = times[0],
        minute = times[1]
    )

    override fun toString(): String {
        return String.format("%02d:%02d", hour, minute)
    }
}
