/*
 * Holds a single shipment id in a serializable data class.
 */
package sk.rentano.slovenskaposta.data.pathData

import java.io.Serializable

data class GetShipmentDocumentPathData(val shipmentId: String) : Serializable
