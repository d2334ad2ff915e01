/*
 * Lists reclamation rows of two kinds, titles and agendas. Each row's class is mapped to a row
 * type ordinal that the base adapter receives for choosing how the row is shown. submitList swaps
 * the list as a whole.
 */
package reasonlist

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.ReclamationAgenda
import sk.rentano.slovenskaposta.screens.reclamation.fragments.adapters.ReclamationAdapterRowType

/**
 * submitList replaces the whole list and redraws it.
 */
@SuppressLint("NotifyDataSetChanged")
class ReclamationAdapter(listener: ReasonListener) :
    BaseListAdapter<ReclamationAdapter.Row, ReasonListener, ReclamationAdapterRowType>(listener) {

    sealed class Row {
        class TitleRow(val title: String) : Row()
        class AgendaRow(val agenda: ReclamationAgenda) : Row()
    }

    override fun getRowTypes() = ReclamationAdapterRowType.values()

    /**
     * The when is exhaustive over the sealed Row, so adding a Row subclass will not compile until
     * it gets a row type here.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Row.TitleRow -> ReclamationAdapterRowType.RECLAMATION_TITLE.ordinal
        is Row.AgendaRow -> ReclamationAdapterRowType.REASON.ordinal
    }

    fun submitList(newItems: List<Row>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
