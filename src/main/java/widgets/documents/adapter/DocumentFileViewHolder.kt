/*
 * Binds one document row to its DocumentFileView and forwards the view's clicks to the handler.
 */
package widgets.documents.adapter

import app.base.BaseViewHolder
import app.ui.binding.DocumentFileBinding
import sk.rentano.slovenskaposta.data.models.Document
import sk.rentano.slovenskaposta.widgets.documents.DocumentFileView
import widgets.documents.adapter.DocumentFilesAdapter.DocumentFileRow

class DocumentFileViewHolder(binding: DocumentFileBinding, handler: DocumentFileHandler) :
    BaseViewHolder<DocumentFileBinding, DocumentFileHandler, DocumentFileRow.DocumentFileItem>(
        binding,
        handler
    ) {

    override fun bind(item: DocumentFileRow.DocumentFileItem) {
        // A new listener is built on every bind and passed with item.document in one
        // configuration. It relays whatever Document the view reports to handler.onDocumentClick.
        val documentListener: DocumentFileView.DocumentFileListener =
            object : DocumentFileView.DocumentFileListener {
                override fun onDocumentClick(document: Document) {
                    handler.onDocumentClick(document)
                }
            }
        binding.documentFileView.setConfiguration(DocumentFileView.DocumentFileConfiguration(item.document, documentListener))
    }
}
