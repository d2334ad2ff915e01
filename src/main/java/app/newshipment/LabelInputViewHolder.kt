/*
 * Binds a text input row to a LabelInputView: each bind creates a listener that sends typed text
 * and clears to the NewShipmentHandler, and configures the view with the field, the handler's
 * stored value for it and the row's error.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.ui.binding.LabelInputBinding
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView

class LabelInputViewHolder(binding: LabelInputBinding, handler: NewShipmentHandler) :
    BaseViewHolder<LabelInputBinding, NewShipmentHandler, NewShipmentsAdapter.NewShipmentsAdapterRow.LabelInputRow>(
        binding,
        handler
    ) {

    override fun bind(item: NewShipmentsAdapter.NewShipmentsAdapterRow.LabelInputRow) {
        val listener = object : LabelInputView.LabelInputListener {
            override fun onValueChanged(labelInputField: LabelInputField, text: String?) {
                // Text changes are keyed by the row's inputField, while onFieldCleared passes on
                // the field given by the view.
                handler.onLabelInputTextChanged(item.inputField, text)
            }

            override fun onFieldCleared(labelInputField: LabelInputField) {
                handler.onLabelInputChanged(labelInputField)
            }

            override fun onFocusLost() {}
        }

        // Rebuilt on each bind, so a recycled view shows this row's value, error and listener
        // rather than the previous row's.
        binding.labelInput.setConfiguration(
            LabelInputView.LabelInputConfiguration(
                item.inputField,
                handler.getLabelInputValue(item.inputField),
                item.errorField.error,
                listener = listener
            )
        )
    }
}
