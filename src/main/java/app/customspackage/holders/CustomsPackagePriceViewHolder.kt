/*
 * Binds a package item row to a layout that shows its description, with the quantity when one is
 * given, and a price line shown only when the row has an amount.
 */
package app.customspackage.holders

import sk.rentano.slovenskaposta.R
import android.view.View
import app.base.BaseViewHolder
import app.ui.binding.ShipmentPackageItemBinding
import app.customspackage.holders.CustomsPackageAdapter.CustomsPackageRow.PackageItemRow
import sk.rentano.slovenskaposta.helpers.currencySymbol
import sk.rentano.slovenskaposta.helpers.formatDecimal

class CustomsPackagePriceViewHolder(
	binding: ShipmentPackageItemBinding, handler: CustomsPackageHandler
) :
	BaseViewHolder<ShipmentPackageItemBinding, CustomsPackageHandler, PackageItemRow>(binding, handler) {

	override fun bind(item: PackageItemRow) {
		val context = binding.firstText.context
		if (item.quantity == null) {
			binding.firstText.text = item.description
		} else {
			binding.firstText.text =
				String.format(
					context.getString(R.string.package_item_quantity),
					item.description,
					item.quantity
				)
		}
		// Hidden first so that a recycled view from a priced row does not keep its old price.
		binding.packagePriceTV.visibility = View.GONE
		val amount = item.amount
		if (amount != null) {
			binding.packagePriceTV.visibility = View.VISIBLE
			// Fills the price format with the amount after formatDecimal and the symbol for its
			// currency.
			binding.packagePriceTV.text = String.format(
				context.getString(R.string.package_item_price), formatDecimal(amount.amount), currencySymbol(amount.currency)
			)
		}
	}

}
