/*
 * Maps the two contact kind strings, sender and recipient, to enum constants.
 */
package sk.rentano.slovenskaposta.data.resultBodies

enum class ContactKind(val kind: String) {
    SENDER("sender"),
    RECIPIENT("recipient");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first one whose string matches
         * exactly; any other string gives null.
         */
        fun getContactKindByKind(kind: String): ContactKind? {
            var contactKind: ContactKind? = null

            for (item in ContactKind.values()) {
                if (item.kind == kind) {
                    contactKind = item
                    break
                }
            }

            return contactKind
        }
    }
}
