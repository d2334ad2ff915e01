package ixlaza.rows

import app.base.BaseViewHolder
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import app.ui.binding.ButtonBinding
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView

class ButtonViewHolder(
    binding: ButtonBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<ButtonBinding, IxlaZaHandler, IxlaZaRow.ButtonRow>(binding, handler) {

    override fun bind(item: IxlaZaRow.ButtonRow) {
        // Each bind builds a new listener. The clicked button type is passed to the handler
        // unchanged, so the handler tells buttons apart by type.
        binding.button.setConfiguration(ButtonView.ButtonConfiguration(item.type, item.enabled, object : ButtonView.ButtonListener {
            override fun onButtonClick(type: ButtonView.ButtonType) {
                handler.onButtonClicked(type)
            }
        }))
    }
}
