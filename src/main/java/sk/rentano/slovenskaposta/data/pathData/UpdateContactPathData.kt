/*
 * Holds the contact id as a serializable data class compared by value.
 */
package sk.rentano.slovenskaposta.data.pathData

import java.io.Serializable

data class UpdateContactPathData(
    val contactId: String
) : Serializable
