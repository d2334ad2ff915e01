/*
 * Binds one sent shipment in the shipments list: the view gets the shipment, its post office and a
 * listener, and a selection inside the view reaches the handler as a shipment id.
 */
package app.shipments.adapter

import app.base.BaseViewHolder
import app.ui.binding.SentShipmentBinding
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentView

class SentShipmentViewHolder(binding: SentShipmentBinding, handler: ShipmentsRowHandler) :
    BaseViewHolder<SentShipmentBinding, ShipmentsRowHandler, ShipmentsAdapter.ShipmentListItem.SentShipmentItem>(binding, handler) {

    override fun bind(item: ShipmentsAdapter.ShipmentListItem.SentShipmentItem) {
        // A new configuration and listener are built on every bind.
        binding.shipmentView.setConfiguration(
                SentShipmentView.SentShipmentConfiguration(
                item.ephShipment,
                item.postOffice,
                object : SentShipmentView.ShipmentListener {
                    override fun onShipmentSelected(shipmentId: String) {
                        // Only the id travels on, and the shipment object stays with the view.
                        handler.onShipmentSelected(shipmentId)
                    }
                }
        )
        )
    }
}
