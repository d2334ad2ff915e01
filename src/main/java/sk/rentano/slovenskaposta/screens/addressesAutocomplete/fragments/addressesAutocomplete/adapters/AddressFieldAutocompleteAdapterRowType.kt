/*
 * Supplies the single row type for the address autocomplete list: it inflates a label-and-text
 * layout and wraps it in an AddressViewHolder bound to the given AddressHandler.
 */
package sk.rentano.slovenskaposta.screens.addressesAutocomplete.fragments.addressesAutocomplete.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.addresses.AddressHandler
import app.addresses.AddressViewHolder
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.LabelTextBinding

enum class AddressFieldAutocompleteAdapterRowType : RowType<AddressHandler> {
    ADDRESS_AUTOCOMPLETE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: AddressHandler
        ): BaseViewHolder<*, *, *> {
            // The parent is passed for layout parameters only; attachToRoot is false, so the list
            // attaches the row itself.
            val binding = LabelTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AddressViewHolder(binding, handler)
        }
    }
}
