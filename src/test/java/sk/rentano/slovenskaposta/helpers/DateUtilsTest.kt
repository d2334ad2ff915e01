/*
 * Checks DateUtils' date and time text under Robolectric, so the string resources resolve as in
 * the app: a year-month-day list printed as day.month.year, a time range built from resource
 * formats with zero-padded parts, and the opening-day label for today.
 */
package sk.rentano.slovenskaposta.helpers

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.rentano.slovenskaposta.R

@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun dateListsHaveAOneBasedMonth() {
        // The list is [year, month, day] with March as 3, and the expected text has no leading
        // zeros.
        assertEquals("5.3.2024", DateUtils.formatDate(listOf(2024, 3, 5)))
    }

    @Test
    fun timeRangePadsHoursAndMinutes() {
        val time = context.getString(R.string.dateFormat)
        // The expected text comes from the same resources, so the test holds in any locale: each
        // end is dateFormat filled with two-digit strings, e.g. 8 and 5 become "08" and "05".
        val expected = context.getString(R.string.timeIntervalFormat).format(time.format("08", "05"), time.format("17", "00"))
        assertEquals(expected, DateUtils.formatTimeRange(context, listOf(8, 5), listOf(17, 0)))
    }

    @Test
    fun openingDayLabelNamesToday() {
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so one is added to match the one-based list DateUtils
        // takes.
        val today = listOf(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
        val word = context.getString(R.string.today)
        // Expected label: the today word with its first letter uppercased, a space, then the date
        // as formatDate prints it.
        assertEquals(word.substring(0, 1).uppercase() + word.substring(1) + " " + DateUtils.formatDate(today),
            DateUtils.getOpeningDayLabel(context, today))
    }
}
