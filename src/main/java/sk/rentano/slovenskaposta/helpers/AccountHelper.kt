/*
 * Builds the account-creation payload from a new random guest id, a language code and a platform
 * payload. It also holds small account-side helpers: opening a URL in a custom tab, collecting URL
 * query parameters into a map, and cancelling pending web requests while clearing locally kept
 * auto-track data. createAccountPayload always calls createGuestId, so every payload built also
 * writes a new id under GUEST_ID.
 */
package sk.rentano.slovenskaposta.helpers

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.core.os.ConfigurationCompat
import java.util.HashMap
import java.util.UUID
import app.requests.AutoTrackRequests
import sk.rentano.slovenskaposta.network.PostaWebServiceClient
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Language
import sk.rentano.slovenskaposta.data.payloads.CreateAccountPayload
import sk.rentano.slovenskaposta.data.payloads.CreateAccountPlatformPayload

object AccountHelper {

fun createAccountPayload(context: Context): CreateAccountPayload {
    val guestId = createGuestId(context)
    // A stored APPLICATION_LOCALE preference is used when non-null. Otherwise the first system
    // locale counts only if its language equals Language.SK.code, and any other language or a
    // missing locale falls back to Language.EN.code. For example, a German device with no stored
    // preference gets EN's code.
    val applicationLocale = PreferenceHelper.getStringPreference("APPLICATION_LOCALE", context)
        ?: ConfigurationCompat.getLocales(PostaApplication.instance.resources.configuration)[0]
            ?.language
            ?.let { if (it == Language.SK.code) Language.SK.code else null }
        ?: Language.EN.code
    val platform = CreateAccountPlatformPayload()
    return CreateAccountPayload(guestId = guestId, lang = applicationLocale, platform = platform)
}

fun createGuestId(context: Context): String {
    val guestId = UUID.randomUUID().toString()
    PreferenceHelper.putStringPreference("GUEST_ID", guestId, context, false)
    return guestId
}

fun openUrlInCustomTab(context: Context, url: String) {
    // Exceptions from building or launching the tab, such as no app handling the intent, are
    // caught and only logged through logChromeTabsError. The URL is then simply not opened and the
    // caller sees no error.
    try {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(context, url.toUri())
    } catch (e: Exception) {
        logChromeTabsError(e.message)
    }
}

fun parseQueryParams(url: String): HashMap<String, String> {
    val queryParams = HashMap<String, String>()
    val uri = Uri.parse(url)
    // For a name repeated in the query, getQueryParameter returns only its first value, so later
    // duplicates never reach the map.
    for (param in uri.queryParameterNames) {
        val value = uri.getQueryParameter(param)
        if (value != null) {
            queryParams[param] = value
        }
    }
    return queryParams
}

fun clearCaches() {
    PostaWebServiceClient.requests.cancelRequests()
    AutoTrackRequests.clearAutoTracksLocal()
}
}
