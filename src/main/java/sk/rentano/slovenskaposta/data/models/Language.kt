/*
 * Supported app languages with display name resources and codes.
 */
package sk.rentano.slovenskaposta.data.models

import androidx.annotation.StringRes
import sk.rentano.slovenskaposta.R

enum class Language(@StringRes val languageNameTranslationId: Int, val code: String) {
    SK(R.string.language_slovak, "sk"), EN(R.string.language_english, "en");

    companion object {
        /**
         * An unmatched code falls back to EN; for example "de" gives EN.
         */
        fun fromCode(code: String) = Language.entries.find { it.code == code } ?: EN

        /**
         * Swaps between the two languages.
         */
        fun opposite(language: Language): Language = when (language) {
            SK -> EN
            EN -> SK
        }
    }
}
