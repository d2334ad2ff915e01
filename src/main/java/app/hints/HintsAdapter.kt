/*
 * Holds the hint strings shown in a list. setItems swaps in the whole list and redraws every row.
 * Each item maps to the ordinal of the HINT row type, which matches its position in the array that
 * getRowTypes returns.
 */
package app.hints

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.widgets.hint.adapters.HintsAdapterRowType

/**
 * setItems replaces every item at once, so it calls a full refresh even though lint warns about
 * it.
 */
@SuppressLint("NotifyDataSetChanged")
class HintsAdapter(
    handler: HintsHandler
) : BaseListAdapter<
        HintsAdapter.HintsAdapterItem,
        HintsHandler,
        HintsAdapterRowType>(handler) {

    sealed class HintsAdapterItem {
        class HintItem(val hint: String) : HintsAdapterItem()
    }

    override fun getRowTypes(): Array<HintsAdapterRowType> {
        return HintsAdapterRowType.entries.toTypedArray()
    }

    fun setItems(newItems: List<HintsAdapterItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is HintsAdapterItem.HintItem -> HintsAdapterRowType.HINT.ordinal
        }
    }
}
