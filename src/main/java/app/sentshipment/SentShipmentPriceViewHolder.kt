/*
 * Fills the price view from a PriceRow and takes no input from it, so the handler given to the
 * base class is never called here.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.SentShipmentPriceBinding
import app.sentshipment.SentShipmentDetailAdapter.SentShipmentDetailRow
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentPriceView

/**
 * Binds a PriceRow to the price view, passing the row's sheet and amount unchanged.
 */
class SentShipmentPriceViewHolder(binding: SentShipmentPriceBinding, handler: SentShipmentDetailHandler) :
	BaseViewHolder<SentShipmentPriceBinding, SentShipmentDetailHandler, SentShipmentDetailRow.PriceRow>(
		binding,
		handler
	) {

	override fun bind(item: SentShipmentDetailRow.PriceRow) {
		// The row's amount, which may be null, goes into the parameter named price.
		binding.priceView.setConfiguration(
			SentShipmentPriceView.SentShipmentPriceConfiguration(
				ephSheet = item.ephSheet,
				price = item.amount
			)
		)
	}

}
