package app.fensanex.holders

import app.base.BaseViewHolder
import app.ui.binding.FensaNexAddressBinding
import app.fensanex.holders.FensaNexAdapter.FensaNexRow.AddressRow
import sk.rentano.slovenskaposta.widgets.fensaNex.FensaNexAddressView

/**
 * Binds an AddressRow, passing the address type so one view can show either kind of address.
 */
class FensaNexAddressViewHolder(
	binding: FensaNexAddressBinding, handler: FensaNexHandler
) :
	BaseViewHolder<FensaNexAddressBinding, FensaNexHandler, AddressRow>(
		binding, handler
	) {

	override fun bind(item: AddressRow) {
		binding.addressView.setConfiguration(
			FensaNexAddressView.FensaNexAddressConfiguration(
				addressType = item.addressType,
				address = item.eckAddress
			)
		)
	}

}
