@file:JvmName("LocaleKt")

package sk.rentano.slovenskaposta.helpers

import android.content.Context
import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Language
import java.util.Locale

/**
 * Returns the language code of the current locale.
 *
 * @return The language code of the current locale.
 */
fun currentLanguageCode(): String {
    // Falls back to English when the configuration has no locale.
    return ConfigurationCompat.getLocales(PostaApplication.instance.resources.configuration)[0]?.language ?: Language.EN.code
}

/**
 * Returns the locale of the application.
 *
 * @param context The context in which the method is called.
 * @return The current language of the application.
 */
fun getApplicationLanguage(context: Context): String {
    // A saved language overrides the system locale.
    return PreferenceHelper.getStringPreference("APPLICATION_LOCALE", context) ?: currentLanguageCode()
}

/**
 * Applies the application-wide locale to the given context.
 *
 * @param baseContext The base context to apply the locale to.
 */
fun applyLocale(baseContext: Context) {
    // Nothing changes unless a language was saved.
    PreferenceHelper.getStringPreference("APPLICATION_LOCALE", baseContext)?.let {
        val locale = Locale(it)
        // This sets the process-wide default locale, which String.format and DecimalFormat also
        // use.
        Locale.setDefault(locale)

        val configuration: Configuration = baseContext.resources.configuration
        configuration.setLocale(locale)
        baseContext.resources.updateConfiguration(configuration, baseContext.resources.displayMetrics)

        baseContext.createConfigurationContext(configuration)
    }
}

/**
 * Saves the specified language code to the preferences.
 *
 * @param code The language code to be saved.
 */
fun saveLanguage(code: String) {
    PreferenceHelper.putStringPreference("APPLICATION_LOCALE", code, PostaApplication.instance, false)
}

/**
 * Applies the given locale to the specified context.
 *
 * @param languageCode The language code to apply.
 * @param context The context in which the locale is applied.
 */
fun applyLocaleTo(languageCode: String, context: Context) {
    // Unlike applyLocale, this neither saves the language nor changes the default locale.
    val locale = Locale(languageCode)
    val configuration: Configuration = context.resources.configuration
    configuration.setLocale(locale)

    context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    context.createConfigurationContext(configuration)
}
