/*
 * Callback for a document clicked in the documents list.
 */
package widgets.documents.adapter

import sk.rentano.slovenskaposta.data.models.Document

interface DocumentFileHandler {
    fun onDocumentClick(document: Document)
}
