package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.EvvaLixOnlinePaymentBinding
import app.evvalix.EvvaLixDetailAdapter.EvvaLixDetailRow
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody
import sk.rentano.slovenskaposta.widgets.shipments.evvaLix.EvvaLixOnlinePaymentView

/**
 * Binds an OnlinePaymentRow to the online payment view and routes the view's payment request to
 * the screen handler.
 */
class EvvaLixOnlinePaymentViewHolder(
	binding: EvvaLixOnlinePaymentBinding,
	handler: EvvaLixDetailHandler
) :
	BaseViewHolder<EvvaLixOnlinePaymentBinding, EvvaLixDetailHandler, EvvaLixDetailRow.OnlinePaymentRow>(
		binding,
		handler
	) {

	override fun bind(item: EvvaLixDetailRow.OnlinePaymentRow) {
		binding.onlinePaymentView.setConfiguration(
			EvvaLixOnlinePaymentView.EvvaLixOnlinePaymentConfiguration(
				shipmentId = item.shipmentId,
				productCategory = item.productCategory,
				ephSheet = item.ephSheet,
				listener = object : EvvaLixOnlinePaymentView.PaymentListener {

					// Forwards the arguments the view passes back, not the row's own fields, so
					// the handler gets whatever the view reports.
					override fun startOnlinePayment(
						shipmentId: String,
						productCategory: String,
						ephSheet: EphSheetResultBody
					) {
						handler.onEphSheetSelected(
							shipmentId = shipmentId,
							productCategory = productCategory,
							ephSheet = ephSheet
						)
					}

				}
			)
		)
	}

}
