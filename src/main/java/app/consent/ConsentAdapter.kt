/*
 * Lists consent checkboxes using one row type. Unlike the address list, replacing the items
 * redraws every row instead of computing a diff.
 */
package app.consent

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.widgets.consent.ConsentView
import sk.rentano.slovenskaposta.widgets.consent.adapters.ConsentAdapterRowType

@SuppressLint("NotifyDataSetChanged")
class ConsentAdapter(
    handler: ConsentChangeListener
) : BaseListAdapter<ConsentAdapter.ConsentRow, ConsentChangeListener, ConsentAdapterRowType>(handler) {

    override fun getRowTypes(): Array<out ConsentAdapterRowType> =
        ConsentAdapterRowType.values()

    sealed class ConsentRow {
        class ConsentItem(val consent: ConsentView.Consent) : ConsentRow()
    }

    fun replaceItems(newItems: List<ConsentRow>) {
        items.clear()
        items.addAll(newItems)
        // Runs after the backing list is swapped so the recycler reads every row again. The lint
        // warning against full refreshes is suppressed on the class.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is ConsentRow.ConsentItem -> ConsentAdapterRowType.CONSENT_ITEM.ordinal
        }
    }

}
