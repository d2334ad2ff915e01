/*
 * Enum mapping document types to JSON names; lookup returns null when unmatched.
 */
package sk.rentano.slovenskaposta.data.resultBodies

enum class DocumentType(val jsonName: String) {
    COD_RECEIPT("cod_receipt");

    companion object {
        fun getDocumentTypeByType(type: String) = values().find { it.jsonName == type }
    }
}
