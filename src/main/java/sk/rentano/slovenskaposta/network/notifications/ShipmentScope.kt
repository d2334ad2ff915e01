/*
 * Maps the scope text sent in push data to an enum; findByValue needs an exact match and returns
 * null for unknown text.
 */
package sk.rentano.slovenskaposta.network.notifications

enum class ShipmentScope(private val value: String) {

    /**
     * Received shipment.
     */
    RECEIVED("received"),

    /**
     * Sent shipment.
     */
    SENT("sent");

    fun getValue() = value

    companion object {

        fun findByValue(value: String): ShipmentScope? {
            return values().firstOrNull() { it.value == value }
        }
    }
}
