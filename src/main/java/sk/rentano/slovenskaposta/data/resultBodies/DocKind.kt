/*
 * Enum that maps each document kind to the lowercase string used for it.
 */
package sk.rentano.slovenskaposta.data.resultBodies

enum class DocKind(val type: String) {
    MANDATE("mandate"),
    INVOICE("invoice"),
    PAYMENT("payment"),
    AFFIDAVIT("affidavit"),
    RECLAMATION("reclamation");

    companion object{
        /**
         * Case-sensitive linear search over values(); returns null for any unmatched string.
         */
        fun getDocKindByType(type: String) = values().find { it.type == type }
    }
}
