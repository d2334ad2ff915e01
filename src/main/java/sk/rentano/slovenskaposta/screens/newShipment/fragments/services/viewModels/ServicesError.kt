/*
 * Holds the validation errors of the services step: one field for insurance and a
 * DeliveryCashError built from three fields, each defaulting to ErrorField(null).
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.services.viewModels

import java.io.Serializable
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.DeliveryCashError

data class ServicesError(
  var insurance: ErrorField = ErrorField(null),
  var deliveryCash: DeliveryCashError = DeliveryCashError(ErrorField(null), ErrorField(null), ErrorField(null))
): Serializable
