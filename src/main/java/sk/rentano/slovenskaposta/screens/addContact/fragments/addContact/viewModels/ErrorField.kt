/*
 * Wraps a single nullable error message, which ContactError sets to null by default.
 */
package sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels

import java.io.Serializable

data class ErrorField(val error: String?): Serializable
