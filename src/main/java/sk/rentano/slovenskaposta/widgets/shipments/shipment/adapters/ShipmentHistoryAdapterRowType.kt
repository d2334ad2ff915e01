/*
 * Supplies the shipment history list's one row kind, which inflates a history item binding and
 * wraps it with the list's handler in a ShipmentHistoryViewHolder.
 */
package sk.rentano.slovenskaposta.widgets.shipments.shipment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.ShipmentHistoryItemBinding
import shipmenthistory.ShipmentHistoryHandler
import shipmenthistory.ShipmentHistoryViewHolder

enum class ShipmentHistoryAdapterRowType: RowType<ShipmentHistoryHandler> {

    HISTORY {

        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ShipmentHistoryHandler): BaseViewHolder<*, *, *> {
            // The parent supplies only layout params here; attachToRoot false leaves adding the
            // row to the parent up to the caller.
            return ShipmentHistoryViewHolder(ShipmentHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), handler)
        }
    }
}
