/*
 * Wraps a shipment id in a serializable, value-compared data class.
 */
package sk.rentano.slovenskaposta.data.pathData

import java.io.Serializable

data class StartEphShipmentPaymentPathData(
    val shipmentId: String
) : Serializable
