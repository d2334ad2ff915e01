/*
 * Binds a business code row: the widget shows the code, starts opened when the row's isShipped is
 * true, and reports each open or close to the screen's handler through onBusinessCodeToggled.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.BusinessCodeBinding
import app.sentshipment.SentShipmentDetailAdapter.SentShipmentDetailRow
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentBusinessCodeView

class SentShipmentBusinessCodeViewHolder(binding: BusinessCodeBinding, handler: SentShipmentDetailHandler) :
	BaseViewHolder<BusinessCodeBinding, SentShipmentDetailHandler, SentShipmentDetailRow.BusinessCodeRow>(binding, handler) {

	override fun bind(item: SentShipmentDetailRow.BusinessCodeRow) {
		binding.businessCodeView.setConfiguration(
			SentShipmentBusinessCodeView.SentShipmentBusinessCodeConfiguration(
				businessCode = item.businessCode,
				opened = item.isShipped,
				listener = object :
					SentShipmentBusinessCodeView.OpenedListener {
					// A fresh listener is made on every bind and calls this holder's handler; the
					// new state is not written into the row, so a rebind passes isShipped again.
					override fun onOpenedChanged(opened: Boolean) {
						handler.onBusinessCodeToggled(opened)
					}
				}
			)
		)
	}

}
