/*
 * Binds a document row: the document widget gets the row's document type and list of documents.
 * Its listener sends two kinds of taps to the handler, one for a single document and one for a
 * document kind.
 */
package customsprocedure.rows

import app.base.BaseViewHolder
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import app.ui.binding.DocumentBinding
import sk.rentano.slovenskaposta.data.models.Document
import sk.rentano.slovenskaposta.data.resultBodies.DocKind
import sk.rentano.slovenskaposta.widgets.documents.DocumentView

class DocumentViewHolder(
    binding: DocumentBinding,
    handler: CustomsProcedureHandler
) : BaseViewHolder<DocumentBinding, CustomsProcedureHandler, CustomsProcedureRow.DocumentRow>(binding, handler) {

    override fun bind(item: CustomsProcedureRow.DocumentRow) {
        binding.documentView.setConfiguration(
            DocumentView.DocumentConfiguration(item.documentType, item.documents,
                listener = object : DocumentView.DocumentListener {
                    // Tapping a listed document hands that document to the handler.
                    override fun onDocumentClick(document: Document) {
                        handler.onDocumentSelected(document)
                    }
                    // Tapping a document kind passes the kind itself, with no document object.
                    override fun onDocKindClick(docKind: DocKind) {
                        handler.onDocumentKindSelected(docKind)
                    }
                }
            ))
    }
}
