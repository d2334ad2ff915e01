package ixlaza.rows

import app.base.BaseViewHolder
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import app.ui.binding.IxlaZaCheckBoxBinding
import sk.rentano.slovenskaposta.widgets.ixlaZa.IxlaZaCheckBoxView

class CheckBoxViewHolder(
    binding: IxlaZaCheckBoxBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<IxlaZaCheckBoxBinding, IxlaZaHandler, IxlaZaRow.CheckBoxRow>(binding, handler) {

    override fun bind(item: IxlaZaRow.CheckBoxRow) {
        // The checked state comes from the row on each bind. Each change carries the box's type,
        // so one handler method serves every checkbox row.
        binding.checkBoxView.setConfiguration(
            IxlaZaCheckBoxView.IxlaZaCheckBoxConfiguration(item.type, item.checked, object : IxlaZaCheckBoxView.CheckBoxListener {
                override fun onCheckBoxChanged(type: IxlaZaCheckBoxView.IxlaZaCheckBoxType, checked: Boolean) {
                    handler.onCheckBoxChanged(type, checked)
                }
            })
        )
    }
}
