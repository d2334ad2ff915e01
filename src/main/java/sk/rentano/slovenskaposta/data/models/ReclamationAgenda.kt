/*
 * Serializable identifier and text pair, compared by value.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

data class ReclamationAgenda(
        val id: String,
        val text: String): Serializable
