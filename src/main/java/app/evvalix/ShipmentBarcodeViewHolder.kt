package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.ShipmentBarcodeBinding
import app.evvalix.EvvaLixDetailAdapter.EvvaLixDetailRow
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentBarcodeView

/**
 * Binds a BarcodeRow to the barcode view, passing the barcode together with its type.
 */
class ShipmentBarcodeViewHolder(binding: ShipmentBarcodeBinding, handler: EvvaLixDetailHandler) :
	BaseViewHolder<ShipmentBarcodeBinding, EvvaLixDetailHandler, EvvaLixDetailRow.BarcodeRow>(
		binding,
		handler
	) {

	override fun bind(item: EvvaLixDetailRow.BarcodeRow) {
		binding.barcodeView.setConfiguration(
			ShipmentBarcodeView.ShipmentBarcodeConfiguration(
				barcode = item.barcode,
				title = item.type
			)
		)
	}

}
