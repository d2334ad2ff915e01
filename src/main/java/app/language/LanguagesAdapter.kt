/*
 * Adapter for the language list, with a single row type. submitItems replaces the whole list and
 * redraws every row.
 */
package app.language

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.Language
import sk.rentano.slovenskaposta.screens.language.fragments.language.adapters.LanguagesAdapterRowType

@SuppressLint("NotifyDataSetChanged")
class LanguagesAdapter(
        handler: LanguageRowHandler
) : BaseListAdapter<LanguagesAdapter.LanguageRow, LanguageRowHandler, LanguagesAdapterRowType>(handler) {

    sealed class LanguageRow {
        class LanguageItem(val language: Language) : LanguageRow()
    }

    /**
     * Hands the row-type enum to the base adapter. The view type numbers come from the enum
     * ordinals.
     */
    override fun getRowTypes() = LanguagesAdapterRowType.values()

    fun submitItems(newItems: List<LanguageRow>) {
        // Clearing then adding replaces the list outright. No diff is computed, so
        // notifyDataSetChanged redraws all rows.
        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers every subclass of the sealed class, so a new row class breaks
        // compilation until it gets a branch here.
        return when (items[position]) {
            is LanguageRow.LanguageItem -> LanguagesAdapterRowType.LANGUAGE.ordinal
        }
    }

}
