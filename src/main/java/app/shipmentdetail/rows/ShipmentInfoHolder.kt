/*
 * Shows a shipment's details by passing the InfoRow's shipment object into a
 * ReceivedShipmentInfoConfiguration. That configuration carries no listener, so the holder never
 * calls the handler.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.ReceivedShipmentInfoBinding

import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentInfoView

class ShipmentInfoHolder(
    binding: ReceivedShipmentInfoBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<ReceivedShipmentInfoBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.InfoRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.InfoRow) {
        binding.infoView.configuration = ReceivedShipmentInfoView.ReceivedShipmentInfoConfiguration(item.shipment)
    }
}
