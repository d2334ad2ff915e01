/*
 * Merges a standard weekly departure schedule with temporary schedules into the departures that
 * apply over the next seven days. getEffectiveDepartures walks seven calendar days starting from
 * the start of today. For each weekday it takes the last temporary schedule whose validity range
 * covers that date and has an entry for the day. Otherwise it falls back to the standard
 * schedule's entry for that day.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable
import java.util.Calendar
import java.util.HashMap
import org.joda.time.DateTime
import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesDayResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesTemporaryResultBody
import sk.rentano.slovenskaposta.helpers.DateUtils.getDayOfWeekName
import sk.rentano.slovenskaposta.helpers.DateUtils.startOfDay
import sk.rentano.slovenskaposta.helpers.DateUtils.today

data class CourseDepartures(
    val standard: CourseDeparturesResultBody?,
    val temporary: List<CourseDeparturesTemporaryResultBody>?,
) : Serializable {
    /**
     * Inclusive on both ends; compares the calendar's epoch millis with the millis of the two
     * DateTime bounds.
     */
    private fun isInRange(calendar: Calendar, validFrom: DateTime, validTill: DateTime) =
        calendar.time.time in validFrom.millis..validTill.millis

    fun getEffectiveDepartures(): CourseDeparturesResultBody? {
        // Without a standard schedule the result is null even if temporary ones exist; without a
        // temporary list the standard one is returned as is.
        val standard = standard ?: return null
        val temporary = temporary ?: return standard

        val result = HashMap<OpeningHoursDaysEnum, CourseDeparturesDayResultBody>()
        val itCalendar = startOfDay(today())

        // Seven steps of one day each hit every weekday exactly once, so no map key is written
        // twice.
        for (i in 0..6) {
            val dow = getDayOfWeekName(itCalendar)
            val dowEnum = OpeningHoursDaysEnum.fromRealName(dow)

            if (dowEnum != null) {
                // Do not break after found! A priority (from left to right) is needed
                var found: CourseDeparturesDayResultBody? = null

                // Later matches overwrite earlier ones, so the last matching temporary schedule in
                // the list wins. A covering schedule that lacks this weekday is skipped and keeps
                // any earlier match.
                for (iTemporary in temporary) {
                    if (isInRange(itCalendar, iTemporary.toValidFromDateTime(), iTemporary.toValidTillDateTime())) {
                        val iTemporaryDay = iTemporary.days.findCourseDeparturesByOpeningHoursDayEnum(dowEnum) ?: continue
                        found = iTemporaryDay
                    }
                }

                if (found == null) {
                    found = standard.findCourseDeparturesByOpeningHoursDayEnum(dowEnum)
                }

                found?.let {
                    result[dowEnum] = it
                }
            }

            itCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // A weekday found in neither schedule stays null here.
        return CourseDeparturesResultBody(
            monday = result[OpeningHoursDaysEnum.MONDAY],
            tuesday = result[OpeningHoursDaysEnum.TUESDAY],
            wednesday = result[OpeningHoursDaysEnum.WEDNESDAY],
            thursday = result[OpeningHoursDaysEnum.THURSDAY],
            friday = result[OpeningHoursDaysEnum.FRIDAY],
            saturday = result[OpeningHoursDaysEnum.SATURDAY],
            sunday = result[OpeningHoursDaysEnum.SUNDAY]
        )
    }
}
