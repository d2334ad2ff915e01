/*
 * Result of a shipment change, holding a nullable error string.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class ChangeShipmentResultBody(
    val error: String?
) : BaseResultBody()
