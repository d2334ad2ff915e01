/*
 * Resolves an EphDocument type string, for example "invoice", to its constant by scanning values()
 * for an exact jsonName match.
 */
package sk.rentano.slovenskaposta.data.resultBodies

enum class EphDocumentType(val jsonName: String) {
    ADDRESS_LABELS("address_labels"),
    REPLY_LABELS("reply_labels"),
    RECEIPT("receipt"),
    PARCEL_LIST("parcel_list"),
    INVOICE("invoice");

    companion object {
        fun getEphDocumentTypeByType(type: String): EphDocumentType? {
            for (ephDocumentType in values()) {
                if (ephDocumentType.jsonName == type) {
                    return ephDocumentType
                }
            }
            // Unmatched type strings give null, so callers must handle unsupported documents.
            return null
        }
    }
}
