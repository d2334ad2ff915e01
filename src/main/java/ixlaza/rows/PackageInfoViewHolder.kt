package ixlaza.rows

import app.base.BaseViewHolder
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import app.ui.binding.FensaNexInfoBinding
import sk.rentano.slovenskaposta.widgets.fensaNex.FensaNexInfoView

class PackageInfoViewHolder(
    binding: FensaNexInfoBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<FensaNexInfoBinding, IxlaZaHandler, IxlaZaRow.PackageInfoRow>(binding, handler) {

    override fun bind(item: IxlaZaRow.PackageInfoRow) {
        // Read-only row: no listener is wired, and the third configuration flag is always false
        // here.
        binding.packageInfoView.setConfiguration(
            FensaNexInfoView.FensaNexInfoConfiguration(item.number, item.values, false)
        )
    }
}
