/*
 * Holder for the package infos row: on each bind it copies the row's customs procedure and note
 * into the infos view's configuration.
 */
package app.customspackage.holders

import app.base.BaseViewHolder
import app.ui.binding.CustomsPackageInfosBinding
import app.customspackage.holders.CustomsPackageAdapter.CustomsPackageRow.InfosRow
import sk.rentano.slovenskaposta.widgets.customsPackage.CustomsPackageInfosView

/**
 * Binds an InfosRow; note may be null, and the view receives it as is.
 */
class CustomsPackageInfosViewHolder(
	binding: CustomsPackageInfosBinding, handler: CustomsPackageHandler
) :
	BaseViewHolder<CustomsPackageInfosBinding, CustomsPackageHandler, InfosRow>(binding, handler) {

	override fun bind(item: InfosRow) {
		// The row's note goes into the parameter named barcode.
		binding.infosView.setConfiguration(
			CustomsPackageInfosView.CustomsPackageInfosConfiguration(
				customsProcedure = item.customsProcedure,
				barcode = item.note
			)
		)
	}

}
