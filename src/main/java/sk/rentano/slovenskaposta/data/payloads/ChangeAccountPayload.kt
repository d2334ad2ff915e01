/*
 * Carries account changes: language, notifications and platform, each optional and null by
 * default.
 */
package sk.rentano.slovenskaposta.data.payloads

class ChangeAccountPayload(
    private var lang: String? = null,
    private var notifs: CreateAccountNotifsPayload? = null,
    private var platform: CreateAccountPlatformPayload? = null
) : BasePayload()
