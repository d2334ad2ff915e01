/*
 * Tells the row-type framework how to build the only opening-hours row type. createViewHolder
 * ignores viewType, inflates the day layout without attaching it to parent, and passes the handler
 * on to OpeningHoursDayViewHolder.
 */
package sk.rentano.slovenskaposta.widgets.post.openingHours.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.OpeningHoursDayBinding
import openinghours.OpeningHoursDayViewHolder
import openinghours.OpeningHoursHandler

enum class OpeningHoursAdapterRowType: RowType<OpeningHoursHandler> {
    OPENING_HOURS_DAY {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: OpeningHoursHandler
        ): BaseViewHolder<*, *, *> {
            return OpeningHoursDayViewHolder(
                OpeningHoursDayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                handler
            )
        }
    }
}
