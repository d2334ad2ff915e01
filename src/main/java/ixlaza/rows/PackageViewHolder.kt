package ixlaza.rows

import app.base.BaseViewHolder
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import app.ui.binding.CustomsPackageBinding
import sk.rentano.slovenskaposta.widgets.customsPackage.CustomsPackageView

class PackageViewHolder(
    binding: CustomsPackageBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<CustomsPackageBinding, IxlaZaHandler, IxlaZaRow.PackageRow>(binding, handler) {

    override fun bind(item: IxlaZaRow.PackageRow) {
        // Display only: this holder wires no listener, so the handler is never used. The enabled
        // flag comes from the row.
        binding.packageView.setConfiguration(
            CustomsPackageView.CustomsPackageConfiguration(item.ixlaZa, item.label, item.enabled)
        )
    }
}
