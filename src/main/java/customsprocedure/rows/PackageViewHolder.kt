/*
 * Binds a package row for display only: the package widget gets the row's customs procedure, label
 * and enabled flag. No listener is attached, so this holder never calls the handler.
 */
package customsprocedure.rows

import app.base.BaseViewHolder
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import app.ui.binding.CustomsPackageBinding
import sk.rentano.slovenskaposta.widgets.customsPackage.CustomsPackageView

class PackageViewHolder(
    binding: CustomsPackageBinding,
    handler: CustomsProcedureHandler
) : BaseViewHolder<CustomsPackageBinding, CustomsProcedureHandler, CustomsProcedureRow.PackageRow>(binding, handler) {

    override fun bind(item: CustomsProcedureRow.PackageRow) {
        binding.packageView.setConfiguration(
            CustomsPackageView.CustomsPackageConfiguration(item.customsProcedure, item.label, item.enabled)
        )
    }
}
