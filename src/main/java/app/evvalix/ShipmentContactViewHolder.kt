package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.ShipmentContactBinding
import app.evvalix.EvvaLixDetailAdapter.EvvaLixDetailRow
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentContactView

/**
 * Binds a ContactRow to the contact view, passing the contact together with its type.
 */
class ShipmentContactViewHolder(binding: ShipmentContactBinding, handler: EvvaLixDetailHandler) :
	BaseViewHolder<ShipmentContactBinding, EvvaLixDetailHandler, EvvaLixDetailRow.ContactRow>(
		binding,
		handler
	) {

	override fun bind(item: EvvaLixDetailRow.ContactRow) {
		binding.contactView.setConfiguration(
			ShipmentContactView.ShipmentContactConfiguration(
				contact = item.contact,
				type = item.type
			)
		)
	}

}
