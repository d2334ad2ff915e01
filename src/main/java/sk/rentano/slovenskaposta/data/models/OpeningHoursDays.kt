/*
 * Maps weekday key names to lists of time ranges, filled in weekday enum order from a server body.
 * Days the body has no entry for are left out of the map, so a missing key means no hours are
 * known.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable
import java.util.Calendar

import sk.rentano.slovenskaposta.data.resultBodies.OpeningHoursDaysResultBody

class OpeningHoursDays(
    openingHoursDaysResultBody: OpeningHoursDaysResultBody
): LinkedHashMap<String, List<OpeningHoursTimeRange>>(), Serializable {
    init {
        OpeningHoursDaysEnum.entries.forEach { key ->
            openingHoursDaysResultBody.findOpeningHoursDayByOpeningHoursDayEnum(key)
                ?.map { OpeningHoursTimeRange(it) }
                ?.toList()
                ?.let { put(key.realName, it) }
        }
    }

    fun hasTimeRanges(nameOfDay: String): Boolean {
        val timeRanges = this[nameOfDay]
        return !(timeRanges == null || timeRanges.isEmpty())
    }

    fun isOpenAt(nameOfDay: String, calendar: Calendar): Boolean {
        val timeOfDay = OpeningHoursTime(
            hour = calendar.get(Calendar.HOUR_OF_DAY),
            minute = calendar.get(Calendar.MINUTE)
        )
        // Returns true when any range for that day contains the given hour and minute. A missing
        // day counts as closed.
        return this[nameOfDay]?.find { it.contains(timeOfDay) } != null
    }
}
