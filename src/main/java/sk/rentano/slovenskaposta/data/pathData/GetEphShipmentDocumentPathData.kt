/*
 * Wraps a shipment id in a serializable data class, compared by value.
 */
package sk.rentano.slovenskaposta.data.pathData

import java.io.Serializable

data class GetEphShipmentDocumentPathData(val shipmentId: String) : Serializable
