package sk.rentano.slovenskaposta.screens.addressesAutocomplete.fragments.addressesAutocomplete.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import addresses.AddressAutocompleteHandler
import app.addresses.AddressViewHolder
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.LabelTextBinding

enum class AddressFieldAutocompleteAdapterRowType : RowType<AddressAutocompleteHandler> {
    ADDRESS_AUTOCOMPLETE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: AddressAutocompleteHandler
        ): BaseViewHolder<*, *, *> {
            // attachToRoot is false because the RecyclerView attaches the holder's view itself;
            // passing parent still gives the row correct layout params.
            val binding = LabelTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AddressViewHolder(binding, handler)
        }
    }
}
