/*
 * Wraps a single contact id in a serializable data class.
 */
package sk.rentano.slovenskaposta.data.pathData

import java.io.Serializable

data class DeleteContactPathData(
    val contactId: String
) : Serializable
