package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.EvvaLixPriceBinding
import app.evvalix.EvvaLixDetailAdapter.EvvaLixDetailRow
import sk.rentano.slovenskaposta.widgets.shipments.evvaLix.EvvaLixPriceView

/**
 * Binds a PriceRow to the price view, passing the row's sheet and amount unchanged.
 */
class EvvaLixPriceViewHolder(binding: EvvaLixPriceBinding, handler: EvvaLixDetailHandler) :
	BaseViewHolder<EvvaLixPriceBinding, EvvaLixDetailHandler, EvvaLixDetailRow.PriceRow>(
		binding,
		handler
	) {

	override fun bind(item: EvvaLixDetailRow.PriceRow) {
		binding.priceView.setConfiguration(
			EvvaLixPriceView.EvvaLixPriceConfiguration(
				ephSheet = item.ephSheet,
				price = item.amount
			)
		)
	}

}
