/*
 * Shows one barcode row from a sent shipment's detail list. The holder takes a row from the list
 * adapter and turns it into one configuration object for the barcode widget.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.ShipmentBarcodeBinding
import app.sentshipment.SentShipmentDetailAdapter.SentShipmentDetailRow
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentBarcodeView

/**
 * Binds a BarcodeRow to the barcode view, passing the barcode together with its type.
 */
class ShipmentBarcodeViewHolder(binding: ShipmentBarcodeBinding, handler: SentShipmentDetailHandler) :
	BaseViewHolder<ShipmentBarcodeBinding, SentShipmentDetailHandler, SentShipmentDetailRow.BarcodeRow>(
		binding,
		handler
	) {

	/**
	 * This can run again on a reused holder with a different row, so each call builds a fresh
	 * configuration from the item.
	 */
	override fun bind(item: SentShipmentDetailRow.BarcodeRow) {
		// The row's type is used as the widget's title, not as a separate type field.
		binding.barcodeView.setConfiguration(
			ShipmentBarcodeView.ShipmentBarcodeConfiguration(
				barcode = item.barcode,
				title = item.type
			)
		)
	}

}
