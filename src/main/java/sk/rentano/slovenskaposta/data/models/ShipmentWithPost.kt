/*
 * Pairs a stored shipment with an optional post office record.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.database.models.ShipmentModel

data class ShipmentWithPost(
    val shipment: ShipmentModel,
    val postOffice: PostOfficeModel?
) : Serializable
