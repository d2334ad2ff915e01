package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.BusinessCodeBinding
import app.evvalix.EvvaLixDetailAdapter.EvvaLixDetailRow
import sk.rentano.slovenskaposta.widgets.shipments.evvaLix.EvvaLixBusinessCodeView

/**
 * Binds a BusinessCodeRow to the business code view and reports its opened state to the handler.
 */
class EvvaLixBusinessCodeViewHolder(binding: BusinessCodeBinding, handler: EvvaLixDetailHandler) :
	BaseViewHolder<BusinessCodeBinding, EvvaLixDetailHandler, EvvaLixDetailRow.BusinessCodeRow>(binding, handler) {

	override fun bind(item: EvvaLixDetailRow.BusinessCodeRow) {
		binding.businessCodeView.setConfiguration(
			EvvaLixBusinessCodeView.EvvaLixBusinessCodeConfiguration(
				businessCode = item.businessCode,
				opened = item.isShipped,
				listener = object :
					EvvaLixBusinessCodeView.OpenedListener {
					// Each toggle of the view's opened state goes straight to the handler; this
					// holder keeps no copy.
					override fun onOpenedChanged(opened: Boolean) {
						handler.onBusinessCodeToggled(opened)
					}
				}
			)
		)
	}

}
