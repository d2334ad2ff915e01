/*
 * Holds a from–to pair of times, each built from an [hour, minute] list, and prints them joined by
 * an en dash.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

data class OpeningHoursTimeRange(
    val from: OpeningHoursTime,
    val to: OpeningHoursTime
): Serializable {

    constructor(
        timeRanges: List<List<Int>>
    ): this(
        from = OpeningHoursTime(timeRanges[0]),
        to = OpeningHoursTime(timeRanges[1])
    )

    /**
     * Compares zero-padded HH:mm strings, which sort in clock order. Both ends are excluded, so
     * 08:00 does not fall inside 08:00–16:00.
     */
    fun contains(openingHoursTime: OpeningHoursTime): Boolean {
        return openingHoursTime.toString() > from.toString() &&
                openingHoursTime.toString() < to.toString()
    }

    override fun toString(): String {
        return "$from \u2013 $to" ;
    }
}
