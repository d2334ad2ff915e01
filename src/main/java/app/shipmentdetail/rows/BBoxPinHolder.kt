/*
 * Binds a BBoxPinRow to its view by wrapping the row's bBoxPin in a
 * ReceivedShipmentBBoxPinConfiguration. The handler is passed to the base holder but is not used
 * here.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.ReceivedShipmentBBoxPinBinding

import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentBBoxPinView

class BBoxPinHolder(
    binding: ReceivedShipmentBBoxPinBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<ReceivedShipmentBBoxPinBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.BBoxPinRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.BBoxPinRow) {
        binding.bboxPinView.configuration = ReceivedShipmentBBoxPinView.ReceivedShipmentBBoxPinConfiguration(item.bBoxPin)
    }
}
