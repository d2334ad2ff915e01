/*
 * Receives the document format chosen in the format list.
 */
package formatadapter

import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentFormat

interface ChangeFormatAdapterListener {
    fun onFormatSelected(ephDocumentFormat: EphDocumentFormat)
}
