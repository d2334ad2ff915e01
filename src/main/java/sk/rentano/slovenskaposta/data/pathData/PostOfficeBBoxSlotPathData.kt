/*
 * Wraps one post office id in a serializable data class.
 */
package sk.rentano.slovenskaposta.data.pathData

import java.io.Serializable

data class PostOfficeBBoxSlotPathData(
    val postOfficeId: String
) : Serializable
