/*
 * Lists opening hours with one day per row, built on BaseListAdapter. replaceItems swaps in the
 * whole list and redraws it. Every row maps to the OPENING_HOURS_DAY view type.
 */
package openinghours

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.OpeningHoursDays
import sk.rentano.slovenskaposta.widgets.post.openingHours.adapters.OpeningHoursAdapterRowType
import sk.rentano.slovenskaposta.widgets.post.openingHours.models.OpeningHoursDayModel

@SuppressLint("NotifyDataSetChanged")
class OpeningHoursAdapter(handler: OpeningHoursHandler) :
    BaseListAdapter<OpeningHoursAdapter.OpeningHoursRow, OpeningHoursHandler, OpeningHoursAdapterRowType>(handler) {

    sealed class OpeningHoursRow {
        /**
         * Each row carries the whole days object, its own index, its day model and a first-column
         * width. The view holder passes all four unchanged to the day view.
         */
        class OpeningHoursDayRow(
            val days: OpeningHoursDays,
            val index: Int,
            val day: OpeningHoursDayModel,
            val widthOfFirstColumn: Int
        ) : OpeningHoursRow()
    }

    override fun getRowTypes(): Array<OpeningHoursAdapterRowType> = OpeningHoursAdapterRowType.values()

    fun replaceItems(newItems: List<OpeningHoursRow>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is OpeningHoursRow.OpeningHoursDayRow -> OpeningHoursAdapterRowType.OPENING_HOURS_DAY.ordinal
        }
    }
}
