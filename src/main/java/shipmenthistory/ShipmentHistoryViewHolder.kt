/*
 * Binds one history event row to its item view. It packs the event, its expanded and last-in-list
 * flags and a listener into a configuration and passes that to the bound view. Show-on-map taps
 * from the view are forwarded to the shared handler.
 */
package shipmenthistory

import app.base.BaseViewHolder
import app.ui.binding.ShipmentHistoryItemBinding
import shipmenthistory.ShipmentHistoryAdapter.ShipmentHistoryRow
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentHistoryItemView

class ShipmentHistoryViewHolder(
    binding: ShipmentHistoryItemBinding,
    handler: ShipmentHistoryHandler
) : BaseViewHolder<ShipmentHistoryItemBinding, ShipmentHistoryHandler, ShipmentHistoryRow.HistoryEventRow>(binding, handler) {

    override fun bind(item: ShipmentHistoryRow.HistoryEventRow) {
        // A fresh listener is made on each bind; it only relays to handler and holds no row state.
        val listener = object : ShipmentHistoryItemView.HistoryItemListener {
            override fun onShowOnMap(postId: String, mapFragmentSubMode: MapFragmentSubMode) {
                handler.onShowOnMap(postId, mapFragmentSubMode)
            }
        }

        val conf = ShipmentHistoryItemView.ShipmentHistoryItemConfiguration(
            item.historyItem,
            item.expanded,
            item.lastInList,
            listener
        )
        binding.historyItem.setConfiguration(conf)
    }
}
