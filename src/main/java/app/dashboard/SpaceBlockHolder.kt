/*
 * Binds a space row by passing its SpaceSize to the space view; no listener is involved.
 */
package app.dashboard

import app.base.BaseViewHolder
import app.dashboard.DashboardAdapter.DashboardRow
import app.ui.binding.SpaceBinding
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

class SpaceBlockHolder(
    binding: SpaceBinding, handler: DashboardHandler
) : BaseViewHolder<SpaceBinding, DashboardHandler, DashboardRow.SpaceRow>(binding, handler) {

    override fun bind(item: DashboardRow.SpaceRow) {
        binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(item.spaceSize))
    }
}
