package ixlaza.rows

import app.base.BaseViewHolder
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import app.ui.binding.InputBinding
import sk.rentano.slovenskaposta.widgets.common.input.InputView

class InputViewHolder(
    binding: InputBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<InputBinding, IxlaZaHandler, IxlaZaRow.InputRow>(binding, handler) {

    override fun bind(item: IxlaZaRow.InputRow) {
        // Every text change is forwarded whole to onInputChanged. The length limit is enforced
        // only through maxLength in the view, not here.
        binding.inputView.setConfiguration(
            InputView.InputConfiguration(item.text, item.maxLength, item.inputFieldType, null, object : InputView.TextChangeListener {
                override fun onTextChanged(text: String) {
                    handler.onInputChanged(text)
                }
            })
        )
    }
}
