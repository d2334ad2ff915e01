package talvotix

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.widgets.shipments.shipment.HistoryEvent
import sk.rentano.slovenskaposta.widgets.shipments.shipment.adapters.TalvoTixAdapterRowType

@SuppressLint("NotifyDataSetChanged")
class TalvoTixAdapter(handler: TalvoTixHandler) :
    BaseListAdapter<TalvoTixAdapter.TalvoTixRow, TalvoTixHandler, TalvoTixAdapterRowType>(handler) {
    // Adapter row types:
    override fun getRowTypes() = TalvoTixAdapterRowType.values()

    // Set list of rows to display:
    fun setItems(newItems: List<TalvoTixRow>) {
        // Replaces the whole list and redraws every row, with no diffing; the lint warning for
        // this is suppressed on the class.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    // Types of rows displayed in adapter:
    sealed class TalvoTixRow {
        class HistoryEventRow(val historyItem: HistoryEvent, val expanded: Boolean, val lastInList: Boolean) :
            TalvoTixRow()
    }

    override fun getItemViewType(position: Int): Int {
        // Exhaustive over the sealed class, so a new row subclass needs a branch here. The ordinal
        // must match an entry of rowTypes.
        return when (items[position]) {
            is TalvoTixRow.HistoryEventRow -> TalvoTixAdapterRowType.HISTORY.ordinal
        }
    }
}
