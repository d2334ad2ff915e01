/*
 * Carries the recipient contact and delivery type into the recipient contact screen, serializable
 * so it can travel inside a Bundle.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact

import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.Contact
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.ShipmentDeliveryType

data class RecipientContactFragmentArguments (
    val recipient: Contact,
    val shipmentDeliveryType: ShipmentDeliveryType
): Serializable
