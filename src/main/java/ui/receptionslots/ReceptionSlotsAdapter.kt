/*
 * List adapter for reception slot screens with three row kinds: BBOX slots, spaces and delimiters.
 * replaceItems swaps out all rows at once, and getItemViewType maps each row class to the ordinal
 * of its row-type enum constant.
 */
package ui.receptionslots

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.resultBodies.BboxReceptionSlot
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.post.receptionSlots.adapters.ReceptionSlotsAdapterRowType

/**
 * Lint is silenced because replaceItems refreshes the whole list with notifyDataSetChanged rather
 * than with item-level notifications.
 */
@SuppressLint("NotifyDataSetChanged")
class ReceptionSlotsAdapter(handler: ReceptionSlotHandler) : BaseListAdapter<ReceptionSlotsAdapter.ReceptionSlotRow, ReceptionSlotHandler, ReceptionSlotsAdapterRowType>(handler) {

    sealed class ReceptionSlotRow {
        class BboxRow(val bboxSlot: BboxReceptionSlot) : ReceptionSlotRow()
        class SpaceRow(val spaceSize: SpaceSize) : ReceptionSlotRow()
        class DelimiterRow() : ReceptionSlotRow()
    }

    override fun getRowTypes(): Array<ReceptionSlotsAdapterRowType> {
        return ReceptionSlotsAdapterRowType.values()
    }

    fun replaceItems(newItems: List<ReceptionSlotRow>){
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers every subclass of the sealed class, so a new row type needs a branch
        // here. Ordinals equal positions in values(), which matches the array returned by
        // getRowTypes.
        return when(items[position]){
            is ReceptionSlotRow.BboxRow -> ReceptionSlotsAdapterRowType.RECEPTION_SLOT_BBOX.ordinal
            is ReceptionSlotRow.SpaceRow -> ReceptionSlotsAdapterRowType.SPACE.ordinal
            is ReceptionSlotRow.DelimiterRow -> ReceptionSlotsAdapterRowType.DELIMITER.ordinal
        }
    }
}
