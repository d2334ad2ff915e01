/*
 * Lists the bottom selection choices, one row per BottomSelectionType, all drawn with a single row
 * type. submitList swaps the entire list and redraws it.
 */
package selection

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.dialogs.bottomSelection.adapters.BottomSelectionAdapterRowType
import sk.rentano.slovenskaposta.widgets.shipments.shipments.BottomSelectionType

@SuppressLint("NotifyDataSetChanged")
class BottomSelectionAdapter(
    handler: BottomSelectionItemListener
) : BaseListAdapter<BottomSelectionAdapter.Row, BottomSelectionItemListener, BottomSelectionAdapterRowType>(handler) {

    sealed class Row {
        class Item(val type: BottomSelectionType) : Row()
    }

    override fun getRowTypes(): Array<BottomSelectionAdapterRowType> {
        // entries gives every constant in declaration order, so each position in the array equals
        // that constant's ordinal as returned by getItemViewType.
        return BottomSelectionAdapterRowType.entries.toTypedArray()
    }

    fun submitList(newItems: List<Row>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Row.Item -> BottomSelectionAdapterRowType.BOTTOM_SELECTION_ITEM.ordinal
        }
    }
}
