/*
 * Holds one validation message slot per contact form field, and each slot starts as an ErrorField
 * with no message.
 */
package sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels

import java.io.Serializable

/**
 * Fields are var so one instance can be updated in place, and Serializable lets it be stored in a
 * Bundle.
 */
data class ContactError(
    var name: ErrorField = ErrorField(null),
    var organization: ErrorField = ErrorField(null),
    var street: ErrorField = ErrorField(null),
    var streetNumber: ErrorField = ErrorField(null),
    var city: ErrorField = ErrorField(null),
    var zip: ErrorField = ErrorField(null),
    var country: ErrorField = ErrorField(null),
    var email: ErrorField = ErrorField(null),
    var phoneNumber: ErrorField = ErrorField(null),
    var iban: ErrorField = ErrorField(null)
): Serializable
