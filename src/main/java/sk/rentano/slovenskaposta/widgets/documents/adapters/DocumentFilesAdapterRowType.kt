/*
 * Maps the single FILE row type to its view holder: the document file layout is inflated
 * unattached, because the RecyclerView attaches item views itself, and the shared
 * DocumentFileHandler is handed to the holder.
 */
package sk.rentano.slovenskaposta.widgets.documents.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.DocumentFileBinding
import widgets.documents.adapter.DocumentFileHandler
import widgets.documents.adapter.DocumentFileViewHolder

enum class DocumentFilesAdapterRowType : RowType<DocumentFileHandler> {
    FILE {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: DocumentFileHandler): BaseViewHolder<*, *, *> {
            val binding = DocumentFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DocumentFileViewHolder(binding, handler)
        }
    }
}
