/*
 * Pairs a change type with its attributes, using hand-written equality that compares both fields.
 */
package sk.rentano.slovenskaposta.data.payloads

class AddParcelChangePayload(
    private val type: String,
    private val attributes: AddParcelChangeAttributes
) : BasePayload() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddParcelChangePayload) return false

        if (type != other.type) return false
        if (attributes != other.attributes) return false

        return true
    }

    /**
     * Computes 31 times the type hash plus the attributes hash, from the same two fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + attributes.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddParcelChangePayload(type=$type, attributes=$attributes)"
    }
}
