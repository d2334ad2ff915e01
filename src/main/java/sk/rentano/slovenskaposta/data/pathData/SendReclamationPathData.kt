/*
 * Holds the shipment id under the name ephShipmentId, compared by value.
 */
package sk.rentano.slovenskaposta.data.pathData

import java.io.Serializable

data class SendReclamationPathData(
    val ephShipmentId: String
) : Serializable
