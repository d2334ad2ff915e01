/*
 * Serializable data holder that carries only an office's name.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import java.io.Serializable

data class OfficeResultBody(
    val name: String,
) : Serializable
