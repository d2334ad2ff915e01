/*
 * Gson-mapped reply to adding a shipment, carrying only a nullable error text.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import java.io.Serializable

data class AddShipmentResultBody(
        val error: String?
) : Serializable
