/*
 * Shows a HistoryRow's events in the shipment history view and turns a show-on-map request from
 * that view into an onOpenMap call on the handler.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.ShipmentHistoryBinding
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentHistoryView

class SentShipmentHistoryViewHolder(
        binding: ShipmentHistoryBinding,
        handler: SentShipmentDetailHandler
) : BaseViewHolder<ShipmentHistoryBinding, SentShipmentDetailHandler, SentShipmentDetailAdapter.SentShipmentDetailRow.HistoryRow>(binding, handler) {

    override fun bind(item: SentShipmentDetailAdapter.SentShipmentDetailRow.HistoryRow) {
        // A new listener is made on each bind. It forwards the post id and map sub-mode to the
        // handler unchanged.
        val historyListener = object : ShipmentHistoryView.HistoryListener {
            // postId and mapFragmentSubMode come from the view; the row's own data is not
            // consulted.
            override fun onShowOnMap(postId: String, mapFragmentSubMode: MapFragmentSubMode) {
                handler.onOpenMap(postId, mapFragmentSubMode)
            }
        }

        // Assigned anew on every bind, together with the listener built above, so each bound row
        // gets its own configuration.
        binding.historyView.configuration = ShipmentHistoryView.ShipmentHistoryConfiguration(item.history, historyListener)
    }

}
