/*
 * Serializable pair of an icon string and a service string.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

data class TakeTicketItem(
    val icon: String,
    val service: String
) : Serializable
