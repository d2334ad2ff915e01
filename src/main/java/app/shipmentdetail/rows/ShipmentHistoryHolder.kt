/*
 * Shows a HistoryEventsRow's events in the history view and sends a map request from that view to
 * the handler's openMapView.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.ShipmentHistoryBinding

import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentHistoryView

class ShipmentHistoryHolder(
    binding: ShipmentHistoryBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<ShipmentHistoryBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.HistoryEventsRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.HistoryEventsRow) {
        val listener = object : ShipmentHistoryView.HistoryListener {
            // The post id and sub-mode come from the view, not from the row.
            override fun onShowOnMap(postId: String, mapFragmentSubMode: MapFragmentSubMode) {
                // Passes false as the second argument, whereas PostInfoHolder passes true for the
                // same openMapView call.
                handler.openMapView(postId, false, mapFragmentSubMode)
            }
        }
        // The listener captures only the handler, not the row, so it stays valid however the
        // holder is reused.
        binding.historyView.configuration = ShipmentHistoryView.ShipmentHistoryConfiguration(item.historyEvents, listener)
    }
}
