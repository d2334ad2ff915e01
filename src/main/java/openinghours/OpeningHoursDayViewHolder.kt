/*
 * Binds one opening hours day row by copying its days, index, day model and first-column width, in
 * that order, into OpeningHoursDayView's configuration. The handler receives no calls from here.
 */
package openinghours

import app.base.BaseViewHolder
import app.ui.binding.OpeningHoursDayBinding
import sk.rentano.slovenskaposta.widgets.post.openingHours.OpeningHoursDayView

class OpeningHoursDayViewHolder(binding: OpeningHoursDayBinding, handler: OpeningHoursHandler) :
    BaseViewHolder<OpeningHoursDayBinding, OpeningHoursHandler, OpeningHoursAdapter.OpeningHoursRow.OpeningHoursDayRow>(binding, handler) {

    override fun bind(item: OpeningHoursAdapter.OpeningHoursRow.OpeningHoursDayRow) {
        binding.dayView.configuration = OpeningHoursDayView.OpeningHoursDayConfiguration(
            item.days,
            item.index,
            item.day,
            item.widthOfFirstColumn
        )
    }
}
