/*
 * Shows a read-only package info row: each bind copies the row's number and values into the view's
 * configuration, and the handler passed to the base holder is never called.
 */
package customsprocedure.rows

import app.base.BaseViewHolder
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import app.ui.binding.CustomsPackageInfoBinding
import sk.rentano.slovenskaposta.widgets.customsPackage.CustomsPackageInfoView

class PackageInfoViewHolder(
    binding: CustomsPackageInfoBinding,
    handler: CustomsProcedureHandler
) : BaseViewHolder<CustomsPackageInfoBinding, CustomsProcedureHandler, CustomsProcedureRow.PackageInfoRow>(binding, handler) {

    /**
     * Each bind sets a whole new configuration, so a recycled holder shows only the current row's
     * number and values.
     */
    override fun bind(item: CustomsProcedureRow.PackageInfoRow) {
        // Read-only row: no listener is wired, and the third configuration flag is always false
        // here.
        binding.packageInfoView.setConfiguration(
            CustomsPackageInfoView.CustomsPackageInfoConfiguration(item.number, item.values, false)
        )
    }
}
