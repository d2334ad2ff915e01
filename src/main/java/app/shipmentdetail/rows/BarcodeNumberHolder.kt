/*
 * Displays a BarcodeWithDateRow by passing its barcodeNumber and dates together into one
 * ReceivedShipmentBarcodeNumberConfiguration for the barcode view. The handler is held by the base
 * class and is not called here.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.ReceivedShipmentBarcodeBinding

import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentBarcodeWithDateView

class BarcodeNumberHolder(
    binding: ReceivedShipmentBarcodeBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<ReceivedShipmentBarcodeBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.BarcodeWithDateRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.BarcodeWithDateRow) {
        binding.barcodeView.configuration = ReceivedShipmentBarcodeWithDateView.ReceivedShipmentBarcodeNumberConfiguration(item.barcodeNumber, item.dates)
    }
}
