/*
 * Binds a dropdown row of the new shipment list to an ExposedDropdownInputView. Each bind builds a
 * fresh listener and passes it in one configuration with the row's field type, values, selection
 * and hint, at the fixed HEIGHT_280 dropdown height.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.ui.binding.DropdownInputBinding
import sk.rentano.slovenskaposta.widgets.common.dropDown.ExposedDropdownInputView

class ExposedDropdownViewHolder(binding: DropdownInputBinding, handler: NewShipmentHandler) :
    BaseViewHolder<DropdownInputBinding, NewShipmentHandler, NewShipmentsAdapter.NewShipmentsAdapterRow.ExposedDropdownRow>(
        binding,
        handler
    ) {

    override fun bind(item: NewShipmentsAdapter.NewShipmentsAdapterRow.ExposedDropdownRow) {
        val listener = object : ExposedDropdownInputView.ExposedDropdownListener {
            override fun onItemSelected(dropDownItem: ExposedDropdownInputView.DropDownItem) {
                when (dropDownItem) {
                    is ExposedDropdownInputView.DropDownDoubleItem -> {
                        // A chosen double item's value goes to the handler as the new declared
                        // value.
                        handler.onDeclaredValueChanged(dropDownItem.value)
                    }
                    is ExposedDropdownInputView.DropDownStringItem -> {

                    }
                }
            }
        }

        // The configuration is rebuilt on every bind, so a recycled view takes the current row's
        // values and listener rather than the previous row's.
        binding.dropdownInput.setConfiguration(
            ExposedDropdownInputView.ExposedDropdownInputConfiguration(
                item.inputFieldType,
                item.values,
                item.selectedItem,
                item.hint,
                ExposedDropdownInputView.DropDownHeight.HEIGHT_280,
                listener
            )
        )
    }
}
