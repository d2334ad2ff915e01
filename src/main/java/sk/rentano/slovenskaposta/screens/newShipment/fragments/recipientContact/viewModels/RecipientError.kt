/*
 * Groups one ErrorField for each recipient input, from name through post office, into a single
 * Serializable value that can be stored in a Bundle.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact.viewModels

import java.io.Serializable

import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField

/**
 * Every field starts as ErrorField(null) and is a var, so one field can be replaced in place; the
 * data class also gives copy and value equality.
 */
data class RecipientError(
    var name: ErrorField = ErrorField(null),
    var organization: ErrorField = ErrorField(null),
    var street: ErrorField = ErrorField(null),
    var streetNumber: ErrorField = ErrorField(null),
    var city: ErrorField = ErrorField(null),
    var zip: ErrorField = ErrorField(null),
    var country: ErrorField = ErrorField(null),
    var email: ErrorField = ErrorField(null),
    var phoneNumber: ErrorField = ErrorField(null),
    var postOffice: ErrorField = ErrorField(null)
): Serializable
