/*
 * Carries the guest id, sent as guest_id, with a language, a required platform and optional
 * notifications.
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

class CreateAccountPayload(
    @SerializedName("guest_id")
    private val guestId: String,

    private val lang: String?,

    private val platform: CreateAccountPlatformPayload,

    private val notifs: CreateAccountNotifsPayload? = null
) : BasePayload()
