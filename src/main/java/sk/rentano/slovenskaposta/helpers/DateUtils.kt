/*
 * Converts dates held as [year, month, day] integer lists into Calendar values, Joda DateTime
 * values and display strings, and compares calendars by calendar day. The list-based helpers pin
 * the time to 23:59:59. Because isSameDay ignores the time, a calendar from a list still matches
 * today() and tomorrow() in isToday and isTomorrow. getOpeningDayLabel chains these helpers: it
 * builds the calendar, picks a today, tomorrow or weekday label, and appends formatDate.
 */
package sk.rentano.slovenskaposta.helpers

import android.content.Context
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Calendar
import java.util.Locale
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.OpeningHoursDaysEnum
import sk.rentano.slovenskaposta.helpers.TextHelper.capitalize

object DateUtils {

// Date lists are [year, month, day] with a 1-based month.
fun millisUntil(notVeryCleverDateFormat: List<Int>): Long =
    setEndOfDay(notVeryCleverDateFormat).timeInMillis - Calendar.getInstance().timeInMillis

fun formatDateTime(dateTime: DateTime, format: String = "d.M.YYYY"): String =
    DateTimeFormat.forPattern(format).print(dateTime)

/**
 * Calendar.MONTH is zero-based, so 2 becomes 03. Month and day are padded to two digits.
 */
fun formatIsoDate(currentDate: Calendar): String {
    return "${currentDate.get(Calendar.YEAR).toString().padStart(2, '0')}-" +
    "${(currentDate.get(Calendar.MONTH) + 1).toString().padStart(2, '0')}-" +
    "${currentDate.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')}"
}

/**
 * The month is converted to Calendar's zero-based index. Milliseconds keep their current value,
 * because only hour, minute and second are set.
 */
fun toEndOfDayCalendar(array: List<Int>): Calendar = Calendar.getInstance().apply {
    set(array[0], array[1] - 1, array[2])
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
}

fun formatDate(array: List<Int>): String =
    with(toEndOfDayCalendar(array)) {
        "${get(Calendar.DAY_OF_MONTH)}.${get(Calendar.MONTH) + 1}.${get(Calendar.YEAR)}"
    }

/**
 * Joda months are 1-based, so the list month is passed as is, unlike in the Calendar helpers.
 */
fun toDateTime(array: List<Int>): DateTime =
    DateTime(
        array[0],
        array[1],
        array[2],
        23,
        59,
        59
    )

fun startOfDay(calendar: Calendar): Calendar {
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar
}

/**
 * Mutates and returns the given calendar, and milliseconds are not reset. The default argument
 * creates a fresh calendar on each call.
 */
fun setEndOfDay(array: List<Int>, calendar: Calendar = Calendar.getInstance()): Calendar {
    calendar.set(array[0], array[1] - 1, array[2], 23, 59, 59)
    return calendar
}

fun formatDayMonth(day: Int, month: Int): String {
    return "$day.$month."
}

/**
 * The English lowercase weekday name must equal some OpeningHoursDaysEnum realName. If none
 * matches, the !! throws.
 */
fun getOpeningDayLabel(context: Context, dateArray: List<Int>): String {
    val calendar = toEndOfDayCalendar(dateArray)
    val day = when {
        isToday(calendar) -> context.getString(R.string.today).capitalize()
        isTomorrow(calendar) -> context.getString(R.string.tomorrow).capitalize()
        else -> getDayOfWeekName(calendar).let { dayName ->
            context.getString(OpeningHoursDaysEnum.values().firstOrNull { it.realName == dayName }!!.longTranslationResId)
                .capitalize()
        }
    }
    return "$day ${formatDate(dateArray)}"
}

/**
 * Only the first two entries of each list are used, each padded to two digits (9 and 5 become 09
 * and 05). They are filled into dateFormat, and both results are then filled into
 * timeIntervalFormat.
 */
fun formatTimeRange(context: Context, fromArray: List<Int>, tillArray: List<Int>): String {
    val formattedFrom = context.getString(R.string.dateFormat).format(
        fromArray[0].toString().padStart(2, '0'),
        fromArray[1].toString().padStart(2, '0')
    )
    val formattedTill = context.getString(R.string.dateFormat).format(
        tillArray[0].toString().padStart(2, '0'),
        tillArray[1].toString().padStart(2, '0')
    )
    return context.getString(R.string.timeIntervalFormat).format(formattedFrom, formattedTill)
}

/**
 * Returns the argument unchanged. With the default, this is a new Calendar for the current moment.
 */
fun today(currentDate: Calendar = Calendar.getInstance()): Calendar {
    return currentDate
}

fun getDayOfWeekName(currentDate: Calendar = Calendar.getInstance()): String {
    return currentDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH)?.lowercase(Locale.getDefault()) ?: ""
}

/**
 * Adds one day in place, so a passed calendar is changed. Month and year roll over, so the last
 * day of a month moves to the 1st of the next month.
 */
fun tomorrow(currentDate: Calendar = Calendar.getInstance()): Calendar {
    currentDate.add(Calendar.DAY_OF_MONTH, 1)
    return currentDate
}

/**
 * Like tomorrow(), this advances the passed calendar itself before reading its weekday name.
 */
fun getTomorrowDayName(currentDate: Calendar = Calendar.getInstance()): String {
    currentDate.add(Calendar.DAY_OF_MONTH, 1)
    return currentDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH)?.lowercase(Locale.getDefault()) ?: ""
}

/**
 * Compares only day of month, month and year; the time of day has no effect.
 */
fun isSameDay(calendar1: Calendar, calendar2: Calendar): Boolean {
    return (
            calendar1[Calendar.DAY_OF_MONTH] == calendar2[Calendar.DAY_OF_MONTH]
            && calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH]
            && calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
    )
}

fun isToday(calendar: Calendar): Boolean {
    return isSameDay(calendar, today())
}

/**
 * tomorrow() gets a fresh Calendar here, so the argument is not modified.
 */
fun isTomorrow(calendar: Calendar): Boolean {
    return isSameDay(calendar, tomorrow())
}
}
