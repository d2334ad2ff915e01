package ixlaza.rows

import app.base.BaseViewHolder
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import app.ui.binding.FensaNexBinding
import sk.rentano.slovenskaposta.widgets.fensaNex.FensaNexView

class PackageViewHolder(
    binding: FensaNexBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<FensaNexBinding, IxlaZaHandler, IxlaZaRow.PackageRow>(binding, handler) {

    override fun bind(item: IxlaZaRow.PackageRow) {
        // Display only: this holder wires no listener, so the handler is never used. The enabled
        // flag comes from the row.
        binding.packageView.setConfiguration(
            FensaNexView.FensaNexConfiguration(item.ixlaZa, item.label, item.enabled)
        )
    }
}
