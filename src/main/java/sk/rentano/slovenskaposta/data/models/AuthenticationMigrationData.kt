/*
 * Serializable holder for a guest id, account id and API key.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

data class AuthenticationMigrationData(
    private val guestId: String,
    val accountId: String,
    val apiKey: String
): Serializable
