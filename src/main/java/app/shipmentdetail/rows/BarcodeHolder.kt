/*
 * Shows a BarcodeRow's barcodeNumber in the barcode view, with the R.string.barcode_format_text
 * resource as the configuration's first argument.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.ShipmentBarcodeBinding

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentBarcodeView

class BarcodeHolder(
    binding: ShipmentBarcodeBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<ShipmentBarcodeBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.BarcodeRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.BarcodeRow) {
        // Each bind assigns a configuration built from the current row only.
        binding.barcodeView.configuration = ShipmentBarcodeView.ShipmentBarcodeConfiguration(R.string.barcode_format_text, item.barcodeNumber)
    }
}
