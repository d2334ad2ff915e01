/*
 * Holds a branch's standard weekly opening hours plus optional temporary periods, both built from
 * server result bodies by the secondary constructor. effectiveDays gives the hours for the seven
 * days starting today. It copies the standard days into a fresh map, then overwrites each day
 * whose date in that window falls inside a temporary period.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable
import java.util.Calendar

import sk.rentano.slovenskaposta.data.resultBodies.OpeningHoursDaysResultBody
import sk.rentano.slovenskaposta.data.resultBodies.OpeningHoursResultBody
import sk.rentano.slovenskaposta.helpers.DateUtils.formatIsoDate
import sk.rentano.slovenskaposta.helpers.DateUtils.getDayOfWeekName
import sk.rentano.slovenskaposta.helpers.DateUtils.startOfDay
import sk.rentano.slovenskaposta.helpers.DateUtils.today

data class OpeningHours(
    val standard: OpeningHoursDays,
    val temporary: List<OpeningHoursTemporary>?
): Serializable {
    constructor(
        openingHours: OpeningHoursResultBody
    ) : this(
        standard = OpeningHoursDays(openingHours.standard),
        temporary = openingHours.temporary?.map { OpeningHoursTemporary(it) }
    )

    // Standard hours with temporary hours applied to the days of the coming week they cover
    val effectiveDays: OpeningHoursDays get() {
        val calendar = startOfDay(today())
        // Each weekday name maps to its ISO date for today and the next six days. The map keeps
        // insertion order, so the first value is today and the last is six days ahead. For
        // example, on a Wednesday the keys run from Wednesday through Tuesday.
        val effectiveDates = mutableMapOf(getDayOfWeekName(calendar) to formatIsoDate(calendar))
        repeat(6) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            effectiveDates[getDayOfWeekName(calendar)] = formatIsoDate(calendar)
        }
        val today = effectiveDates.values.first()
        val week = effectiveDates.values.last()

        val result = OpeningHoursDays(OpeningHoursDaysResultBody())
        result.putAll(this.standard)
        temporary?.forEach { timeRanges ->
            val validFrom = timeRanges.validFrom.toString()
            val validTo = timeRanges.validTo.toString()
            // Skips periods that do not overlap the window. The dates are compared as strings, so
            // this relies on formatIsoDate and OpeningHoursDate.toString sharing one sortable
            // format.
            if (validFrom <= week && validTo >= today) {
                timeRanges.days.forEach { (dayName, dayRange) ->
                    val date = effectiveDates[dayName]!!
                    if (date >= validFrom && date <= validTo) {
                        // Only day names known to OpeningHoursDaysEnum are written, and a later
                        // matching period replaces an earlier one for the same day.
                        OpeningHoursDaysEnum.fromRealName(dayName)?.realName?.let{
                            result[it] = dayRange
                        }
                    }
                }
            }
        }
        return result
    }
}
