/*
 * Wraps a shipment id; data class equality compares only that id.
 */
package sk.rentano.slovenskaposta.data.pathData

import java.io.Serializable

data class GetEphShipmentPaymentPathData(
    val shipmentId: String
) : Serializable
