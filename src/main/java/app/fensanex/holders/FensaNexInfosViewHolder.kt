package app.fensanex.holders

import app.base.BaseViewHolder
import app.ui.binding.FensaNexInfosBinding
import app.fensanex.holders.FensaNexAdapter.FensaNexRow.InfosRow
import sk.rentano.slovenskaposta.widgets.fensaNex.FensaNexInfosView

/**
 * Binds an InfosRow; note may be null, and the view receives it as is.
 */
class FensaNexInfosViewHolder(
	binding: FensaNexInfosBinding, handler: FensaNexHandler
) :
	BaseViewHolder<FensaNexInfosBinding, FensaNexHandler, InfosRow>(binding, handler) {

	override fun bind(item: InfosRow) {
		binding.infosView.setConfiguration(
			FensaNexInfosView.FensaNexInfosConfiguration(
				ixlaZa = item.ixlaZa,
				barcode = item.note
			)
		)
	}

}
