/*
 * Lists contacts for addressee verification in a list adapter. Each contact is wrapped as a
 * ContactRow that carries the contact and the fragment's edit state.
 */
package app.tracking.verify

import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.resultBodies.AutoTrackItemResultBody
import sk.rentano.slovenskaposta.screens.tracking.fragments.tracking.TrackingFragment
import sk.rentano.slovenskaposta.screens.tracking.fragments.tracking.adapters.VerifyAddresseeAdapterRowType

class VerifyAddresseeAdapter(
    private val handler10: AddresseeHandler
) : BaseListAdapter<VerifyAddresseeAdapter.VerifyAddresseeRow, AddresseeHandler, VerifyAddresseeAdapterRowType>(handler10) {

    sealed class VerifyAddresseeRow {
        class ContactRow(val contact: AutoTrackItemResultBody, val editing: TrackingFragment.EDIT) : VerifyAddresseeRow()
    }

    override fun getRowTypes(): Array<VerifyAddresseeAdapterRowType> = VerifyAddresseeAdapterRowType.values()

    /**
     * The when is exhaustive over the sealed row class, so any new row subclass must get a branch
     * here; ContactRow maps to the CONTACT ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is VerifyAddresseeRow.ContactRow -> VerifyAddresseeAdapterRowType.CONTACT.ordinal
        }
    }

    /**
     * Replaces the whole list and refreshes every row; passing an empty list clears the adapter.
     */
    fun replaceItems(newItems: List<VerifyAddresseeRow>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
