/*
 * Binds the reclamation row of the sent-shipment detail list by handing the view the row's claims
 * and a listener.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.SentShipmentReclamationBinding
import app.sentshipment.SentShipmentDetailAdapter.SentShipmentDetailRow
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentReclamationView

class SentShipmentReclamationViewHolder(binding: SentShipmentReclamationBinding, handler: SentShipmentDetailHandler) :
	BaseViewHolder<SentShipmentReclamationBinding, SentShipmentDetailHandler, SentShipmentDetailRow.ReclamationRow>(
		binding,
		handler
	) {

	override fun bind(item: SentShipmentDetailRow.ReclamationRow) {
		// A new listener is created on each bind.
		val listener = SentShipmentReclamationListener()
		binding.reclamationView.setConfiguration(
			SentShipmentReclamationView.SentShipmentReclamationConfiguration(
				claims = item.claims,
				listener = listener
			)
		)
	}

	/**
	 * Has no body, so every ReclamationListener member it inherits must already have a default,
	 * and no claim action reaches the handler from this holder.
	 */
	private class SentShipmentReclamationListener : SentShipmentReclamationView.ReclamationListener

}
