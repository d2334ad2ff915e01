/*
 * Binds one received-shipment row by giving the shipment view the item's shipment, its post office
 * (which may be null) and a listener that forwards the view's action to the row handler.
 */
package app.shipments.adapter

import app.base.BaseViewHolder
import app.ui.binding.ReceivedShipmentBinding2
import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentView

class ReceivedShipmentViewHolder(binding: ReceivedShipmentBinding2, handler: ShipmentsRowHandler) :
    BaseViewHolder<ReceivedShipmentBinding2, ShipmentsRowHandler, ShipmentsAdapter.ShipmentListItem.ReceivedShipmentItem>(binding, handler) {

    override fun bind(item: ShipmentsAdapter.ShipmentListItem.ReceivedShipmentItem) {
        binding.shipmentView.setConfiguration(
                ReceivedShipmentView.ReceivedShipmentConfiguration(
                item.shipmentModel,
                item.postOffice,
                object : ReceivedShipmentView.ActionListener {
                    // The view supplies the shipment id, so this one listener works for whichever
                    // shipment the recycled holder is showing.
                    override fun onAction(shipmentId: String) {
                        handler.onShipmentTitleClicked(shipmentId)
                    }
                }
        )
        )
    }
}
