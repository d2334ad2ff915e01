/*
 * Supplies document rows to BaseListAdapter, maps every row to the FILE row type and replaces the
 * whole list on update.
 */
package widgets.documents.adapter

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.Document
import sk.rentano.slovenskaposta.widgets.documents.adapters.DocumentFilesAdapterRowType

@SuppressLint("NotifyDataSetChanged")
class DocumentFilesAdapter(handler: DocumentFileHandler) :
    BaseListAdapter<DocumentFilesAdapter.DocumentFileRow, DocumentFileHandler, DocumentFilesAdapterRowType>(handler) {

    override fun getRowTypes() = DocumentFilesAdapterRowType.values()

    sealed class DocumentFileRow {
        class DocumentFileItem(val document: Document) : DocumentFileRow()
    }

    /**
     * Clears and then refills the inherited items list, and tells the adapter that all rows
     * changed. newItems must be a separate list, because clearing items first would empty it.
     */
    fun updateItems(newItems: List<DocumentFileRow>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * The when covers the sealed class exhaustively, so any new row subclass needs its own branch
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DocumentFileRow.DocumentFileItem -> DocumentFilesAdapterRowType.FILE.ordinal
        }
    }
}
