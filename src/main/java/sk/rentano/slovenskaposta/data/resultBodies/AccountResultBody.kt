/*
 * Gson maps the JSON keys api_key and user onto apiKey and user. The fields error, platform, lang
 * and user may be null, while id, apiKey and notifs are declared non-null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import sk.rentano.slovenskaposta.data.payloads.CreateAccountNotifsPayload
import sk.rentano.slovenskaposta.data.payloads.CreateAccountPlatformPayload
import sk.rentano.slovenskaposta.data.payloads.UserAccount

data class AccountResultBody(val id: String,
                             @SerializedName("api_key")
                             val apiKey: String,
                             val error: String?,
                             val notifs: CreateAccountNotifsPayload,
                             val platform: CreateAccountPlatformPayload?,
                             val lang: String?,
                             @SerializedName("user")
                             val user: UserAccount?)
