/*
 * Enum of VAT type codes whose lookup matches case-sensitively, so "inc" gives INC while "INC" or
 * an unknown code gives null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

enum class VatType(val type: String) {
    FREE("free"),
    INC("inc");

    companion object {
        fun getVatType(type: String): VatType? {
            for (vatType in VatType.values()) {
                if (vatType.type == type) return vatType
            }
            return null
        }
    }
}
