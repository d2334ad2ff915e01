/*
 * Shows address autocomplete results as a single row type in a recycler list. replaceItems diffs
 * the current rows against the new ones with AddressDiffCallback, so only rows that differ are
 * redrawn, and every row reports the one address view type.
 */
package app.addresses

import androidx.recyclerview.widget.DiffUtil
import app.addresses.AddressAdapter.AddressRow
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.resultBodies.AddressResultBody
import sk.rentano.slovenskaposta.screens.addressesAutocomplete.fragments.addressesAutocomplete.adapters.AddressFieldAutocompleteAdapterRowType

class AddressAdapter(
    handler: AddressHandler
) : BaseListAdapter<AddressRow, AddressHandler, AddressFieldAutocompleteAdapterRowType>(handler) {

    override fun getRowTypes(): Array<out AddressFieldAutocompleteAdapterRowType> =
        AddressFieldAutocompleteAdapterRowType.values()

    sealed class AddressRow {
        class AddressItem(val address: AddressResultBody) : AddressRow()
    }

    fun replaceItems(newItems: List<AddressRow>) {
        // calculateDiff runs on the calling thread. Rows match by city alone and count as
        // unchanged only when street, zip and streetNo also match, so the same city with a new
        // street is reported as a change rather than a removal plus an insert.
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            AddressDiffCallback(
                items,
                newItems
            )
        )

        // the diff is dispatched before the backing list is replaced
        result.dispatchUpdatesTo(this)

        items.clear()
        items.addAll(newItems)
    }

    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is AddressRow.AddressItem -> AddressFieldAutocompleteAdapterRowType.ADDRESS_AUTOCOMPLETE.ordinal
        }
    }

}
