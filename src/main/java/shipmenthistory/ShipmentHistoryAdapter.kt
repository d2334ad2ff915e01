/*
 * Feeds shipment history rows to the list. setItems replaces the whole backing list and redraws
 * everything. Each row's view type is the ordinal of its ShipmentHistoryAdapterRowType, which is
 * also its position in the array getRowTypes returns. There is one row kind: a history event with
 * its expanded and last-in-list flags.
 */
package shipmenthistory

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.widgets.shipments.shipment.HistoryEvent
import sk.rentano.slovenskaposta.widgets.shipments.shipment.adapters.ShipmentHistoryAdapterRowType

@SuppressLint("NotifyDataSetChanged")
class ShipmentHistoryAdapter(handler: ShipmentHistoryHandler) :
    BaseListAdapter<ShipmentHistoryAdapter.ShipmentHistoryRow, ShipmentHistoryHandler, ShipmentHistoryAdapterRowType>(handler) {
    // Adapter row types:
    override fun getRowTypes() = ShipmentHistoryAdapterRowType.values()

    // Set list of rows to display:
    fun setItems(newItems: List<ShipmentHistoryRow>) {
        // A full replace followed by notifyDataSetChanged, hence the lint suppression, so there is
        // no diffing and no per-item animation.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    // Types of rows displayed in adapter:
    sealed class ShipmentHistoryRow {
        class HistoryEventRow(val historyItem: HistoryEvent, val expanded: Boolean, val lastInList: Boolean) :
            ShipmentHistoryRow()
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so adding a row kind forces a new branch
        // here.
        return when (items[position]) {
            is ShipmentHistoryRow.HistoryEventRow -> ShipmentHistoryAdapterRowType.HISTORY.ordinal
        }
    }
}
