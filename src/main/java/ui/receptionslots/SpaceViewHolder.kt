/*
 * View holder for spacing rows. bind wraps the row's space size in a configuration for the bound
 * spaceView, and the handler is only forwarded to the base class.
 */
package ui.receptionslots

import app.base.BaseViewHolder
import app.ui.binding.SpaceBinding
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

class SpaceViewHolder(
    binding: SpaceBinding,
    handler: ReceptionSlotHandler)
    : BaseViewHolder<SpaceBinding, ReceptionSlotHandler, ReceptionSlotsAdapter.ReceptionSlotRow.SpaceRow>(binding, handler) {

    override fun bind(item: ReceptionSlotsAdapter.ReceptionSlotRow.SpaceRow) {
        binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(item.spaceSize))
    }
}
