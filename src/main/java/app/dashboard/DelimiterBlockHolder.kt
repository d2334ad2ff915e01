package app.dashboard

import app.base.BaseViewHolder
import app.dashboard.DashboardAdapter.DashboardRow
import app.ui.binding.SpacerBinding

/**
 * Uses the SpacerBinding layout. DelimiterRow is a single object with no data.
 */
class DelimiterBlockHolder(
    binding: SpacerBinding, handler: DashboardHandler
) : BaseViewHolder<SpacerBinding, DashboardHandler, DashboardRow.DelimiterRow>(binding, handler) {

    override fun bind(item: DashboardRow.DelimiterRow) {
        // A delimiter row has no content to bind.
    }
}
