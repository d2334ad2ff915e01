/*
 * Text utilities for display and search: first-letter capitalization, URL encoding, HTML parsing
 * into Spanned text, and diacritic removal. Diacritics are stripped by decomposing text to NFD,
 * which splits accented letters into a base letter plus combining marks, and then deleting those
 * marks with the shared regex. normalizeForSearch also lowercases the text, and splitSearchWords
 * filters the tokens kept as search terms.
 */
package sk.rentano.slovenskaposta.helpers

import android.icu.text.Normalizer2
import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.net.URLEncoder
import java.text.Normalizer
import java.util.Locale

object TextHelper {

// "remonty" => "Remonty"
fun String.capitalize(): String {
    return if (this.isNotEmpty()) {
        val firstChar = this[0]
        // Only a lowercase first character is changed, titlecased in the default locale, so
        // "iPhone" becomes "IPhone". Uppercase letters and digits are left as they are.
        val first = if (firstChar.isLowerCase()) {
            firstChar.titlecase(Locale.getDefault())
        } else {
            firstChar.toString()
        }
        first + this.substring(1)
    } else {
        this
    }
}

// URL-encode the string
@Suppress("SameParameterValue")
fun urlEncode(text: String, encoding: String = "utf-8"): String {
    // URLEncoder uses form encoding, so a space becomes "+". An unknown encoding name throws
    // UnsupportedEncodingException.
    return URLEncoder.encode(text, encoding)
}

fun fromHtml2(html: String?): Spanned {
    // Null input yields empty text. Compact mode separates block elements with single newlines.
    return HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
}

// Function to remove diacritics
fun removeDiacritics(text: String): String {
    val normalizer = Normalizer2.getNFDInstance()
    val normalized = normalizer.normalize(text)
    // Decomposition splits "Ž" into "Z" plus a combining caron, so "Žilina" becomes "Zilina".
    return normalized.replace(diacriticsRegex, "")
}

private val diacriticsRegex = Regex("\\p{InCombiningDiacriticalMarks}+")

// strips diacritics and lowercases the text
fun normalizeForSearch(text: String): String {
    // Same decomposition as removeDiacritics but through java.text.Normalizer; "Košice" becomes
    // "kosice".
    val normalized = Normalizer.normalize(text, Normalizer.Form.NFD)
    val withoutDiacritics = normalized.replace(diacriticsRegex, "")
    return withoutDiacritics.lowercase(Locale.getDefault())
}

// splits into words, skipping ones containing "/" and short non-numeric ones
fun splitSearchWords(text: String): List<String> {
    // Splitting on single spaces yields empty tokens for repeated spaces; these fail both tests
    // and are dropped. "na 12 Hlavna 5/3 ab" gives ["12", "Hlavna"]: "5/3" contains a slash, "na"
    // and "ab" are too short, and numeric tokens of any length are kept.
    return text
        .split(" ")
        .filter {
            !it.contains("/") && (it.toIntOrNull() != null || it.length > 2)
        }
}
}
