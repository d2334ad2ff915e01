/*
 * Holds one contact id; equality and hashing compare only that id.
 */
package sk.rentano.slovenskaposta.data.pathData

import java.io.Serializable

data class GetContactPathData(
    val contactId: String
) : Serializable
