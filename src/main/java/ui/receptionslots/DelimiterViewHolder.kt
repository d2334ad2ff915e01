/*
 * View holder for delimiter rows, which carry no data. The spacer layout is shown as inflated, and
 * binding changes nothing.
 */
package ui.receptionslots

import app.base.BaseViewHolder
import app.ui.binding.SpacerBinding

class DelimiterViewHolder(
    binding: SpacerBinding,
    handler: ReceptionSlotHandler)
    : BaseViewHolder<SpacerBinding, ReceptionSlotHandler, ReceptionSlotsAdapter.ReceptionSlotRow.DelimiterRow>(binding, handler) {


    override fun bind(item: ReceptionSlotsAdapter.ReceptionSlotRow.DelimiterRow) {
        //do nothing
    }
}
