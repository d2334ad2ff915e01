/*
 * Shows one contact row from a sent shipment's detail list. The holder takes a row from the
 * adapter and turns it into one configuration object for the contact widget.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.ShipmentContactBinding
import app.sentshipment.SentShipmentDetailAdapter.SentShipmentDetailRow
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentContactView

/**
 * Binds a ContactRow to the contact view, passing the contact together with its type.
 */
class ShipmentContactViewHolder(binding: ShipmentContactBinding, handler: SentShipmentDetailHandler) :
	BaseViewHolder<ShipmentContactBinding, SentShipmentDetailHandler, SentShipmentDetailRow.ContactRow>(
		binding,
		handler
	) {

	/**
	 * This can run again on a reused holder with a different row, so each call builds a new
	 * configuration from the item.
	 */
	override fun bind(item: SentShipmentDetailRow.ContactRow) {
		// The row's type goes to the widget's own type field, unlike the barcode holder, which
		// uses it as a title.
		binding.contactView.setConfiguration(
			ShipmentContactView.ShipmentContactConfiguration(
				contact = item.contact,
				type = item.type
			)
		)
	}

}
