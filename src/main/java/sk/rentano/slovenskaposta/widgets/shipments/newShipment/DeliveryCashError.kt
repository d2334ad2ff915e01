/*
 * Holds one ErrorField per cash-on-delivery input; the delivery cash view shows each error under
 * its matching input.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import java.io.Serializable
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField

data class DeliveryCashError(
    var amount: ErrorField,
    var iban: ErrorField,
    var variableSymbol: ErrorField,
) : Serializable
