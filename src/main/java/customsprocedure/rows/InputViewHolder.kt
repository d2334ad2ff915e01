/*
 * Binds a text input row: the input widget gets the row's text, maximum length and field type, and
 * each text change is sent to the handler.
 */
package customsprocedure.rows

import app.base.BaseViewHolder
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import app.ui.binding.InputBinding
import sk.rentano.slovenskaposta.widgets.common.input.InputView

class InputViewHolder(
    binding: InputBinding,
    handler: CustomsProcedureHandler
) : BaseViewHolder<InputBinding, CustomsProcedureHandler, CustomsProcedureRow.InputRow>(binding, handler) {

    override fun bind(item: CustomsProcedureRow.InputRow) {
        binding.inputView.setConfiguration(
            InputView.InputConfiguration(item.text, item.maxLength, item.inputFieldType, null, object : InputView.TextChangeListener {
                override fun onTextChanged(text: String) {
                    // The handler receives only the text, with no row identity, so this call
                    // cannot tell two input rows apart.
                    handler.onInputChanged(text)
                }
            })
        )
    }
}
