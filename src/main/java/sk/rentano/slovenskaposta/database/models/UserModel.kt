/*
 * Serializable account data copied from an account result body. As a data class it gets equals,
 * hashCode and copy over all six constructor fields.
 */
package sk.rentano.slovenskaposta.database.models

import java.io.Serializable

import sk.rentano.slovenskaposta.data.payloads.CreateAccountNotifsPayload
import sk.rentano.slovenskaposta.data.payloads.CreateAccountPlatformPayload
import sk.rentano.slovenskaposta.data.payloads.UserAccount
import sk.rentano.slovenskaposta.data.resultBodies.AccountResultBody

data class UserModel(
    val id: String,
    val apiKey: String,
    val notifs: CreateAccountNotifsPayload,
    val platform: CreateAccountPlatformPayload?,
    val lang: String?,
    val user: UserAccount?
) : Serializable {
    constructor(obj: AccountResultBody) : this(
        id = obj.id,
        apiKey = obj.apiKey,
        notifs = obj.notifs,
        platform = obj.platform,
        lang = obj.lang,
        user = obj.user,
    )

    /**
     * True exactly when user is non-null, so an account with only an id and API key counts as
     * logged out.
     */
    fun isUserLoggedIn() = user != null
}
