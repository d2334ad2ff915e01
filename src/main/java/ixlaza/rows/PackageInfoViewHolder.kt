package ixlaza.rows

import app.base.BaseViewHolder
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import app.ui.binding.CustomsPackageInfoBinding
import sk.rentano.slovenskaposta.widgets.customsPackage.CustomsPackageInfoView

class PackageInfoViewHolder(
    binding: CustomsPackageInfoBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<CustomsPackageInfoBinding, IxlaZaHandler, IxlaZaRow.PackageInfoRow>(binding, handler) {

    override fun bind(item: IxlaZaRow.PackageInfoRow) {
        // Read-only row: no listener is wired, and the third configuration flag is always false
        // here.
        binding.packageInfoView.setConfiguration(
            CustomsPackageInfoView.CustomsPackageInfoConfiguration(item.number, item.values, false)
        )
    }
}
