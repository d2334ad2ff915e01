package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.EvvaLixSummaryBinding
import app.evvalix.EvvaLixDetailAdapter.EvvaLixDetailRow
import sk.rentano.slovenskaposta.widgets.shipments.evvaLix.EvvaLixSummaryView

/**
 * Binds a SummaryRow to the summary view, passing only the row's shipment.
 */
class EvvaLixSummaryViewHolder(binding: EvvaLixSummaryBinding, handler: EvvaLixDetailHandler) :
	BaseViewHolder<EvvaLixSummaryBinding, EvvaLixDetailHandler, EvvaLixDetailRow.SummaryRow>(
		binding,
		handler
	) {

	override fun bind(item: EvvaLixDetailRow.SummaryRow) {
		binding.summaryView.setConfiguration(
			EvvaLixSummaryView.EvvaLixSummaryConfiguration(
				evvaLix = item.ephShipment
			)
		)
	}

}
