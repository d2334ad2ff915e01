/*
 * Serializable payload: the shipment id and which redirect options to offer.
 */
package sk.rentano.slovenskaposta.dialogs.shipmentResend

import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.ParcelChange

data class ShipmentResendDialogArguments(val shipmentId: String, val shipmentChanges: List<ParcelChange>): Serializable
