/*
 * Lists the document formats to choose from. Each row wraps one EphDocumentFormat in
 * BaseListAdapter's items list, and every row maps to the FORMAT view type.
 */
package formatadapter

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentFormat
import sk.rentano.slovenskaposta.screens.addressLabel.fragments.changeFormat.adapters.ChangeFormatAdapterRowType

/**
 * submit replaces the whole list and redraws it.
 */
@SuppressLint("NotifyDataSetChanged")
class ChangeFormatAdapter(listener: ChangeFormatAdapterListener) :
    BaseListAdapter<ChangeFormatAdapter.Item, ChangeFormatAdapterListener, ChangeFormatAdapterRowType>(listener) {

    sealed class Item {
        class Format(val ephDocumentFormat: EphDocumentFormat) : Item()
    }

    override fun getRowTypes() = ChangeFormatAdapterRowType.values()

    /**
     * Format is the only Item subtype, so this when is exhaustive and every position gets the
     * FORMAT ordinal.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Item.Format -> ChangeFormatAdapterRowType.FORMAT.ordinal
    }

    fun submit(newItems: List<Item>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
