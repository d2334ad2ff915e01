/*
 * Wraps ephShipmentId alone; equality and hashing depend only on it.
 */
package sk.rentano.slovenskaposta.data.pathData

import java.io.Serializable

data class ValidateReclamationPathData(
    val ephShipmentId: String
) : Serializable
