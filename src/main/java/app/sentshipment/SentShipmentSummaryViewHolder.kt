/*
 * Fills the summary view from a SummaryRow and registers no listener, so nothing here calls the
 * handler.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.SentShipmentSummaryBinding
import app.sentshipment.SentShipmentDetailAdapter.SentShipmentDetailRow
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentSummaryView

/**
 * Binds a SummaryRow to the summary view, passing only the row's shipment.
 */
class SentShipmentSummaryViewHolder(binding: SentShipmentSummaryBinding, handler: SentShipmentDetailHandler) :
	BaseViewHolder<SentShipmentSummaryBinding, SentShipmentDetailHandler, SentShipmentDetailRow.SummaryRow>(
		binding,
		handler
	) {

	override fun bind(item: SentShipmentDetailRow.SummaryRow) {
		// Only ephShipment is read, and the configuration is rebuilt on each bind from the row
		// bound now.
		binding.summaryView.setConfiguration(
			SentShipmentSummaryView.SentShipmentSummaryConfiguration(
				sentShipment = item.ephShipment
			)
		)
	}

}
