/*
 * Holds one shipment id as a serializable, value-compared data class.
 */
package sk.rentano.slovenskaposta.data.pathData

import java.io.Serializable

data class GetEphShipmentPathData(val shipmentId: String) : Serializable
