/*
 * Callback receiving a day's TextView together with its list of integers.
 */
package app.delivery.slots

import android.widget.TextView

interface DayHandler {
    fun onDaySelected(date: TextView, day: ArrayList<Int>)
}
