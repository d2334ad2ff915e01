/*
 * Binds the online-payment row of the sent-shipment detail list. bind gives the view the row's
 * shipment id, product category and eph sheet together with a listener. When the view calls
 * startOnlinePayment, the listener forwards the three values to the handler's onEphSheetSelected.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.SentShipmentOnlinePaymentBinding
import app.sentshipment.SentShipmentDetailAdapter.SentShipmentDetailRow
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentOnlinePaymentView

class SentShipmentOnlinePaymentViewHolder(
	binding: SentShipmentOnlinePaymentBinding,
	handler: SentShipmentDetailHandler
) :
	BaseViewHolder<SentShipmentOnlinePaymentBinding, SentShipmentDetailHandler, SentShipmentDetailRow.OnlinePaymentRow>(
		binding,
		handler
	) {

	override fun bind(item: SentShipmentDetailRow.OnlinePaymentRow) {
		// A new listener object is created on every bind, and it captures this holder's handler.
		binding.onlinePaymentView.setConfiguration(
			SentShipmentOnlinePaymentView.SentShipmentOnlinePaymentConfiguration(
				shipmentId = item.shipmentId,
				productCategory = item.productCategory,
				ephSheet = item.ephSheet,
				listener = object : SentShipmentOnlinePaymentView.PaymentListener {

					override fun startOnlinePayment(
						shipmentId: String,
						productCategory: String,
						ephSheet: EphSheetResultBody
					) {
						// Passes on the arguments the view supplies rather than reading the item
						// again.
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
