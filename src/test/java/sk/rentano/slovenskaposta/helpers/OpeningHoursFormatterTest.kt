/*
 * Exercises OpeningHoursFormatter and OpeningHours on PostOffice values built in the test. The
 * formatter writes its text into a TextView and returns a flag, and the format helper reads both
 * back as a pair. One test covers the distance text when there are no hours, one the next-opening
 * text when only tomorrow has hours, and one how temporary hours take over standard ones in
 * effectiveDays.
 */
package sk.rentano.slovenskaposta.helpers

import android.widget.TextView
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.OpeningHours
import sk.rentano.slovenskaposta.data.models.OpeningHoursDays
import sk.rentano.slovenskaposta.data.models.OpeningHoursTime
import sk.rentano.slovenskaposta.data.models.OpeningHoursTimeRange
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.resultBodies.OpeningHoursDaysResultBody
import sk.rentano.slovenskaposta.data.resultBodies.OpeningHoursResultBody
import sk.rentano.slovenskaposta.data.resultBodies.OpeningHoursTemporaryResultBody

@RunWith(RobolectricTestRunner::class)
class OpeningHoursFormatterTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every other constructor argument is fixed, so only the hours and the distance vary between
     * tests.
     */
    private fun office(openingHours: OpeningHours?, distance: Double?) = PostOffice(
        "1", "", "", "post", null, "", "", "", "", "", listOf(), listOf(), openingHours,
        null, null, null, null, distance
    )

    /**
     * Pairs the text the formatter left in the view with the Boolean it returned.
     */
    private fun format(office: PostOffice): Pair<String, Boolean> {
        val textView = TextView(context)
        val label = OpeningHoursFormatter.formatOpeningHours(context, office, textView)
        return textView.text.toString() to label
    }

    @Test
    fun wholeKilometresLoseTheirFraction() {
        val km = context.getString(R.string.opening_hours_distance_kilometers)
        // Distance is given in metres: 2000.0 must print as 2 with no fraction, and 2500.0 as 2.5
        // with a dot.
        assertEquals(String.format(km, "2"), format(office(null, 2000.0)).first)
        assertEquals(String.format(km, "2.5"), format(office(null, 2500.0)).first)
    }

    @Test
    fun officeClosedTodayOpensTomorrowUnderTheSharedLabel() {
        // Only tomorrow is given a range, 08:00 to 12:00, and the test expects the formatter to
        // report that next opening.
        val days = OpeningHoursDays(OpeningHoursDaysResultBody())
        days[DateUtils.getTomorrowDayName()] = listOf(OpeningHoursTimeRange(OpeningHoursTime(8, 0), OpeningHoursTime(12, 0)))

        val (text, label) = format(office(OpeningHours(days, null), null))

        // Expected text: opening_hours_next filled with the day part (opening_hours_next_day
        // around opening_hours_next_day_all) and the time part (opening_hours_next_time with
        // 08:00).
        val next = String.format(
            context.getString(R.string.opening_hours_next),
            String.format(context.getString(R.string.opening_hours_next_day), context.getString(R.string.opening_hours_next_day_all)),
            String.format(context.getString(R.string.opening_hours_next_time), "08:00")
        )
        // The full text is the opening_hours title, a bullet separator and that next-opening text,
        // and the returned flag must be true.
        assertEquals(context.getString(R.string.opening_hours) + " • " + next, text)
        assertTrue(label)
    }

    @Test
    fun temporaryHoursReplaceOnlyTheDatesTheyCover() {
        val now = Calendar.getInstance()
        val today = listOf(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
        val standard = listOf(listOf(listOf(8, 0), listOf(16, 0)))
        val temporary = listOf(listOf(listOf(10, 0), listOf(11, 0)))
        // Every weekday gets 8:00 to 16:00 as standard hours and 10:00 to 11:00 as temporary
        // hours, whose start and end dates are both today.
        val hours = OpeningHours(OpeningHoursResultBody(
            OpeningHoursDaysResultBody(standard, standard, standard, standard, standard, standard, standard),
            listOf(OpeningHoursTemporaryResultBody(
                OpeningHoursDaysResultBody(temporary, temporary, temporary, temporary, temporary, temporary, temporary),
                today, today
            ))
        ))

        val effective = hours.effectiveDays
        // Today falls inside the temporary period, so its first range starts at 10:00; tomorrow
        // lies after it and keeps the standard 08:00.
        assertEquals("10:00", effective[DateUtils.getDayOfWeekName()]!!.first().from.toString())
        assertEquals("08:00", effective[DateUtils.getTomorrowDayName()]!!.first().from.toString())
    }
}
