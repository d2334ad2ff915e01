/*
 * Binds an AddressRow to the address widget of its layout, passing the row's address type and ECK
 * address as one configuration.
 */
package app.customspackage.holders

import app.base.BaseViewHolder
import app.ui.binding.CustomsPackageAddressBinding
import app.customspackage.holders.CustomsPackageAdapter.CustomsPackageRow.AddressRow
import sk.rentano.slovenskaposta.widgets.customsPackage.CustomsPackageAddressView

class CustomsPackageAddressViewHolder(
	binding: CustomsPackageAddressBinding, handler: CustomsPackageHandler
) :
	BaseViewHolder<CustomsPackageAddressBinding, CustomsPackageHandler, AddressRow>(
		binding, handler
	) {

	override fun bind(item: AddressRow) {
		// A new configuration is built on every bind, so a recycled holder shows only the current
		// row's address.
		binding.addressView.setConfiguration(
			CustomsPackageAddressView.CustomsPackageAddressConfiguration(
				addressType = item.addressType,
				address = item.eckAddress
			)
		)
	}

}
