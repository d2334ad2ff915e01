/*
 * Binds a decimal input row to a LabelDecimalInputView and routes its callbacks to the
 * NewShipmentHandler. Each bind builds a new listener, reads the current value for the row's field
 * from the handler, and passes both in one configuration with the row's error.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.ui.binding.LabelDecimalInputBinding
import sk.rentano.slovenskaposta.widgets.common.input.LabelDecimalInputView
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField

class LabelDecimalInputViewHolder(binding: LabelDecimalInputBinding, handler: NewShipmentHandler) :
    BaseViewHolder<LabelDecimalInputBinding, NewShipmentHandler, NewShipmentsAdapter.NewShipmentsAdapterRow.LabelDecimalInputRow>(
        binding,
        handler
    ) {

    override fun bind(item: NewShipmentsAdapter.NewShipmentsAdapterRow.LabelDecimalInputRow) {
        val listener = object : LabelDecimalInputView.LabelDecimalInputListener {
            override fun onValueChanged(
                labelInputField: LabelInputField,
                decimalValue: String?
            ) {
                // The change is reported against the row's own field rather than the callback's
                // argument; clearing, below, passes the callback's field on.
                handler.onLabelInputTextChanged(item.inputField, decimalValue)
            }

            override fun onFieldCleared(labelInputField: LabelInputField) {
                handler.onLabelInputChanged(labelInputField)
            }

            override fun onFocusLost() {}
        }

        // The shown value comes from handler.getLabelInputValue, not from the row, so the row
        // holds only the field and its error.
        binding.decimalInput.setConfiguration(
            LabelDecimalInputView.LabelDecimalInputConfiguration(
                item.inputField,
                handler.getLabelInputValue(item.inputField),
                item.errorField.error,
                listener
            )
        )
    }
}
