/*
 * Pairs a shipment with a post office that may be null.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

data class DashboardBlockShipment(
    val shipment: Shipment,
    val postOffice: PostOffice?
) : Serializable
