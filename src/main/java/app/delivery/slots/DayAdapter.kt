/*
 * Backs a picker of day labels, each a dot-separated string whose first part is shown as the day
 * number. A day counts as available when findAvailableDay finds a matching three-number entry in
 * availableDays. isEnabled and getView both use that lookup, so a row's enabled state and its look
 * always agree. Available days get white text, and a click passes the matched entry to the
 * handler. Other days get grey text, and the one at selectedPosition also gets the selected
 * background.
 */
package app.delivery.slots

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import app.ui.binding.SimpleTextBinding2
import sk.rentano.slovenskaposta.R

class DayAdapter(
    private val days: List<String>,
    private val handler: DayHandler,
    private val selectedPosition: Int,
    private val availableDays: List<List<Int>>,
) : BaseAdapter() {

    // An entry of three numbers matches when its last two equal the label's second and first dot-separated parts.
    private fun findAvailableDay(position: Int): ArrayList<Int>? {
        val splitDate = days[position].split(".")
        return availableDays.find {
            // For example, label "14.3" matches an entry like [n, 3, 14], but "14.03" does not,
            // because 3.toString() is "3". Labels with fewer than two parts never match.
            it.size == 3 && splitDate.size >= 2 &&
                    it[1].toString() == splitDate[1] &&
                    it[2].toString() == splitDate[0]
        }?.toCollection(ArrayList())
    }

    companion object {

        private fun onDayClick(adapter: DayAdapter, binding: SimpleTextBinding2, intPosition: ArrayList<Int>, v: View) {
            adapter.handler.onDaySelected(binding.dayNoTV, intPosition)
        }

        private fun onDisabledDayClick(v: View) {
        }
    }

    /**
     * Returning false makes the list ask isEnabled for each position instead of treating every row
     * as clickable.
     */
    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    override fun isEnabled(position: Int): Boolean {
        return findAvailableDay(position) != null
    }

    override fun getCount(): Int {
        return days.size
    }

    override fun getItem(position: Int): Any {
        return days[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new binding is inflated on every call and convertView is ignored, so no colour,
        // background or listener is carried over from an earlier row.
        val binding = SimpleTextBinding2.inflate(LayoutInflater.from(parent?.context), parent, false)
        val splitDate = days[position].split(".")
        if (splitDate.isNotEmpty()) {
            binding.dayNoTV.text = splitDate[0]
        }
        val currentAvailableDay = findAvailableDay(position)
        if (currentAvailableDay != null) {
            binding.dayNoTV.setTextColor(ContextCompat.getColor(binding.dayNoTV.context, R.color.white))
            binding.layout.setOnClickListener {
                onDayClick(this, binding, currentAvailableDay, it)
            }

        } else {
            if (position == selectedPosition) {
                binding.dayNoTV.setTextColor(
                    ContextCompat.getColor(binding.dayNoTV.context, R.color.grey_24)
                )
                binding.dayNoTV.background = ContextCompat.getDrawable(
                    binding.dayNoTV.context,
                    R.drawable.bg_date_selected
                )
            } else {
                binding.dayNoTV.setTextColor(
                    ContextCompat.getColor(binding.dayNoTV.context, R.color.grey_50)
                )
            }
            binding.layout.setOnClickListener { v ->
                onDisabledDayClick(v)
            }
        }
        return binding.root
    }
}
