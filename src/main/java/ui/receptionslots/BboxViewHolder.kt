/*
 * View holder for a BBOX reception slot row. Binding wraps the row's slot in a configuration and
 * passes it to the bound bboxView; the handler is only forwarded to the base class.
 */
package ui.receptionslots

import app.base.BaseViewHolder
import app.ui.binding.ReceptionSlotBBOXBinding
import sk.rentano.slovenskaposta.widgets.post.receptionSlots.ReceptionSlotBBOXView

class BboxViewHolder(
    binding: ReceptionSlotBBOXBinding,
    handler: ReceptionSlotHandler)
    : BaseViewHolder<ReceptionSlotBBOXBinding, ReceptionSlotHandler, ReceptionSlotsAdapter.ReceptionSlotRow.BboxRow>(binding, handler) {

    override fun bind(item: ReceptionSlotsAdapter.ReceptionSlotRow.BboxRow) {
        binding.bboxView.setConfiguration(ReceptionSlotBBOXView.ReceptionSlotBBOXConfiguration(item.bboxSlot))
    }
}
