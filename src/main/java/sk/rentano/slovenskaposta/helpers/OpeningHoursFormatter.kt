/*
 * Turns a post office's opening hours and distance into one coloured HTML line on a TextView and
 * reports whether the closed label ended up in it. It first sets a red or green status for now, or
 * an orange status when now falls in a break between two of today's ranges. When the office is
 * closed, it adds a hint for the next opening, taken from the week reordered to start today, or
 * else from a temporary schedule. The distance comes last, and the shared `text` is wrapped in a
 * green font opened after the status and closed only after the trailing separator is removed.
 */
package sk.rentano.slovenskaposta.helpers

import android.content.Context
import android.text.Html
import android.widget.TextView
import androidx.core.content.ContextCompat
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.OpeningHoursDate
import sk.rentano.slovenskaposta.data.models.OpeningHoursDaysEnum
import sk.rentano.slovenskaposta.data.models.OpeningHoursTemporary
import sk.rentano.slovenskaposta.data.models.OpeningHoursTime
import sk.rentano.slovenskaposta.data.models.OpeningHoursTimeRange
import sk.rentano.slovenskaposta.data.models.PostOffice
import java.util.Calendar
import java.util.Locale

object OpeningHoursFormatter {

/**
 * Builds the formatted opening-hours line of a [PostOffice] and sets it on [textView].
 *
 * The output is an HTML string passed to `Html.fromHtml`, with colored segments
 * for the open, closed and temporarily closed states.
 *
 * @return Whether the displayed text contains the opening-hours label.
 */
fun formatOpeningHours(
    context: Context,
    postOffice: PostOffice,
    textView: TextView,
): Boolean {
    // Both the hours and their `effectiveDays` must be present; otherwise the line holds only the
    // distance.
    val oh = postOffice.openingHours
    val days = oh?.effectiveDays

    var text: String

    if (oh != null && days != null) {
        val cal = Calendar.getInstance()
        val now = OpeningHoursTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
        val day = DateUtils.getDayOfWeekName()
        // Today's ranges are looked up by the day name from `DateUtils`, and a missing entry
        // leaves the red closed label in place.
        var openingHoursData = days[day]

        val greenHex = ContextCompat.getColor(context, R.color.green).toString(16)
        val redHex = ContextCompat.getColor(context, R.color.red).toString(16)
        val openingHoursText = context.getString(R.string.opening_hours)

        // `close` and `opened` start as closed with the red label, and only a range containing now
        // or a break gap changes them.
        var close = true
        var opened = "<font color='#$redHex'>$openingHoursText</font>"

        if (openingHoursData != null) {
            for ((idx, h) in openingHoursData.withIndex()) {
                // A range containing now means open: if a later range follows, the text shows this
                // range's end and the next range's start as a break, and otherwise it shows only
                // the closing time.
                if (h.contains(now)) {
                    close = false
                    opened = if (idx != openingHoursData.lastIndex) {
                        val breakDuration = String.format(
                            context.getString(R.string.opening_hours_open_with_break),
                            h.to.toString(),
                            openingHoursData[idx + 1].from.toString()
                        )
                        "<font color='#$greenHex'>$breakDuration</font>"
                    } else {
                        val closesAt = String.format(
                            context.getString(R.string.opening_hours_open_without_break_to),
                            h.to.toString()
                        )
                        "<font color='#$greenHex'>$closesAt</font>"
                    }
                } else if (idx != openingHoursData.lastIndex &&
                    now.toString() >= h.to.toString() &&
                    now.toString() <= openingHoursData[idx + 1].from.toString()
                ) {
                    val orangeHex = ContextCompat.getColor(context, R.color.orange).toString(16)
                    val temporarilyClosed = "<font color='#$orangeHex'>" +
                        context.getString(R.string.opening_hours_closed_temporary) +
                        "</font>"
                    opened = temporarilyClosed
                    close = true
                    // The scan stops at the first break gap, so an orange temporarily-closed state
                    // is never overwritten by a later range.
                    break
                }
            }
        }

        // This green font stays open for the hint and the distance, and is closed at the end after
        // the trailing separator is removed.
        text = "$opened<font color='#$greenHex'> • "

        // Build the "next opening" hint
        val unorderedDays = ArrayList(OpeningHoursDaysEnum.entries.map { it.realName })
        // The week is rotated to start at today's position among the enum names, for example
        // entries A, B, C with today at index 1 give the order B, C, A.
        var today = unorderedDays.indexOf(day)
        val daysList = LinkedHashMap<String, List<OpeningHoursTimeRange>>()
        // Reorder the week so that it starts with today and wraps around
        var count = 0
        while (count < unorderedDays.size) {
            // `today` goes at most one full length past the end, so subtracting the size once is
            // enough to wrap around.
            val idx = if (today > unorderedDays.size - 1) today - unorderedDays.size else today
            val keyName = unorderedDays[idx]
            // Days with no entry get an empty list, so they stay in the order but can never supply
            // a next opening.
            val dayList = days[keyName] ?: ArrayList()
            daysList[keyName] = dayList
            today++
            count++
        }

        if (close) {
            var nextOpen = false
            for ((i, dayEntry) in daysList.entries.withIndex()) {
                // For today only ranges starting after now count, and the day part of the hint is
                // left empty so that just the time is shown.
                if (i == 0) {
                    // First (today) — open again later today?
                    val later = dayEntry.value.firstOrNull {
                        it.from.toString().compareTo(now.toString()) > 0
                    }
                    // A range starting at 00:00 is not offered as a next opening, here or on later
                    // days.
                    if (later != null &&
                        (later.from.hour != 0 || later.from.minute != 0)
                    ) {
                        val next = String.format(
                            context.getString(R.string.opening_hours_next),
                            "",
                            String.format(
                                context.getString(R.string.opening_hours_next_time),
                                later.from.toString()
                            )
                        )
                        text += "$next • "
                        nextOpen = true
                        break
                    }
                } else {
                    // On later days the first range of the first day that has one is used, and the
                    // loop breaks right after it.
                    val first = dayEntry.value.firstOrNull()
                    if (first != null &&
                        (first.from.hour != 0 || first.from.minute != 0)
                    ) {
                        val dayRealName = dayEntry.key
                        // Tomorrow gets the shared label (opening_hours_next_day_all) instead of
                        // its day name.
                        val opensDay = if (dayRealName != DateUtils.getTomorrowDayName()) {
                            // Other days are shown by their lowercased long translation, and a
                            // name that matches no enum entry gives an empty day label.
                            val openingDayName = OpeningHoursDaysEnum.entries
                                .firstOrNull { it.realName == dayRealName }
                                ?.let { context.getString(it.longTranslationResId).lowercase(Locale.getDefault()) }
                                .orEmpty()
                            String.format(
                                context.getString(R.string.opening_hours_next_day),
                                openingDayName
                            )
                        } else {
                            String.format(
                                context.getString(R.string.opening_hours_next_day),
                                context.getString(R.string.opening_hours_next_day_all)
                            )
                        }
                        val next = String.format(
                            context.getString(R.string.opening_hours_next),
                            opensDay,
                            String.format(
                                context.getString(R.string.opening_hours_next_time),
                                first.from.toString()
                            )
                        )
                        text += "$next • "
                        nextOpen = true
                        break
                    }
                }
            }

            // When the weekly schedule offers no next opening, the first temporary schedule that
            // starts after today and has any day with ranges is used instead.
            if (!nextOpen) {
                val temporaryDays = oh.temporary
                if (temporaryDays != null) {
                    var validOpeningTemp: OpeningHoursTemporary? = null
                    for (temp in temporaryDays) {
                        // Dates are compared as `toString` text against today, with the month
                        // shifted from Calendar's zero-based value.
                        val validFrom = temp.validFrom.toString().compareTo(
                            OpeningHoursDate(
                                cal.get(Calendar.YEAR),
                                cal.get(Calendar.MONTH) + 1,
                                cal.get(Calendar.DAY_OF_MONTH)
                            ).toString()
                        )
                        if (validFrom > 0) {
                            val isOpenDay = temp.days.entries.any { it.value.isNotEmpty() }
                            if (isOpenDay) {
                                validOpeningTemp = temp
                                break
                            }
                        }
                    }
                    if (validOpeningTemp != null) {
                        val firstOpenDay = validOpeningTemp.days.entries.firstOrNull { it.value.isNotEmpty() }
                        if (firstOpenDay != null) {
                            // The opening date is `validFrom` moved by the gap between the first
                            // open day and the map's first day: for example, ordinals 2 and 0 give
                            // `validFrom` plus two days.
                            val idxOpen = OpeningHoursDaysEnum.entries.firstOrNull { it.realName == firstOpenDay.key }?.ordinal ?: -1
                            val idxClosed = OpeningHoursDaysEnum.entries.firstOrNull {
                                it.realName == validOpeningTemp.days.entries.first().key
                            }?.ordinal ?: -1
                            if (idxOpen != -1 && idxClosed != -1) {
                                // A fresh Calendar is used here, so the outer `cal` that holds now
                                // is not changed.
                                val cal = Calendar.getInstance()
                                cal.set(
                                    validOpeningTemp.validFrom.year,
                                    validOpeningTemp.validFrom.month - 1,
                                    validOpeningTemp.validFrom.day,
                                )
                                cal.add(Calendar.DAY_OF_MONTH, idxOpen - idxClosed)
                                val dateStr = DateUtils.formatDayMonth(
                                    cal.get(Calendar.DAY_OF_MONTH),
                                    cal.get(Calendar.MONTH) + 1,
                                )
                                // The time slot is filled with an empty string, so this hint names
                                // only the date.
                                val next = String.format(
                                    context.getString(R.string.opening_hours_next),
                                    String.format(context.getString(R.string.opening_hours_next_day), dateStr),
                                    String.format(context.getString(R.string.opening_hours_next_time), ""),
                                )
                                text += "$next • "
                            }
                        }
                    }
                }
            }
        }
    } else {
        text = ""
    }

    val distance = postOffice.distance
    if (distance != null) {
        // Distances from 1000 upward are shown in kilometres with one decimal, for example 2000
        // gives "2.0" and then "2" once a trailing zero is stripped in either decimal form, while
        // 1500 gives 1.5.
        val distanceText = if (distance >= 1000) {
            String.format(
                context.getString(R.string.opening_hours_distance_kilometers),
                String.format("%.1f", distance / 1000.0)
                    .replace(",0", "")
                    .replace(".0", "")
            )
        } else {
            // Below 1000 the value is truncated to whole metres by `toInt`.
            String.format(context.getString(R.string.opening_hours_distance_meters), distance.toInt())
        }
        text += distanceText
    }

    // Remove trailing " • "
    val trailing = " • "
    // Every hint ends with a separator, so the last one is stripped when no distance follows it.
    if (text.endsWith(trailing)) {
        text = text.substring(0, text.length - trailing.length)
    }

    text += "</font>"

    textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
    val textLabel = textView.text
    val openingHoursText = context.getString(R.string.opening_hours)
    // Only the rendered plain text is checked, so this is true whenever the red closed label from
    // the start survived, or when any other inserted string happens to contain the same text.
    return textLabel.contains(openingHoursText)
}
}
