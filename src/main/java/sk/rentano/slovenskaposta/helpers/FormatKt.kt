/*
 * Turns model values into display strings: money, PINs, phone numbers, distances, weights, file
 * sizes and a country list. Most numeric helpers go through formatDecimal, which uses a comma as
 * the decimal separator and drops the fraction for whole numbers, then fill a string resource
 * template taken from the given Context. The country list comes from PostaApplication.resources,
 * can be narrowed to given codes, and is sorted by name with Slovakia and Czechia moved to the
 * top.
 */
package sk.rentano.slovenskaposta.helpers

import android.content.Context
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Country
import sk.rentano.slovenskaposta.data.models.LocalizedValue
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody
import java.text.DecimalFormat
import java.text.Normalizer
import java.util.Currency
import java.util.Locale

/**
 * Integer division truncates toward zero, so 57 gives 5 and -57 gives -5.
 */
fun Int.divideByTen(): Int = if (this != 0) this / 10 else 0

/**
 * A null amount gives an empty string; additionalValue is added before formatting.
 */
fun formatAmount(value: AmountResultBody?, context: Context, additionalValue: Double = 0.0): String =
        value?.let { context.getString(R.string.amount_with_currency).format(formatDecimal(it.amount + additionalValue), currencySymbol(it.currency)) } ?: ""

/**
 * Splits after the fourth character, so "12345678" becomes "1234 5678"; a PIN no longer than
 * length gives null.
 */
fun formatPin(pin: String, length: Int = 4): String? {
    return if (pin.length > length) {
        val first = pin.substring(0, 4)
        val last = pin.substring(4)

        "$first $last"
    } else {
        null
    }
}

/**
 * Currency.getInstance throws for an unknown code.
 */
fun currencySymbol(currencyCode: String) = Currency.getInstance(currencyCode).getSymbol(Locale.US)

fun formatDecimal(value: Double): String {
    val format = DecimalFormat("0.00").apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 2
        // Whole values print with no fraction: 3.0 gives "3", but 2.5 gives "2,50".
        if (value.toFloat() % 1 == 0.0f) {
            minimumFractionDigits = 0
        }
    }

    return format.format(value).replace(".", ",")
}

/**
 * Truncates rather than rounds, so 1.239 gives 123.
 */
fun toCents(value: Float): Int = (value * 100).toInt()

fun formatPhone(phone: String): String =
        try {
            // Order matters because "099" must be tested before the wider "0[6789]" rule.
            val groups = when  {
                phone.contains("^02".toRegex()) -> splitByGroups(phone, arrayOf(2, 4))
                phone.contains("^0[345]".toRegex()) -> splitByGroups(phone, arrayOf(3, 3, 2))
                phone.contains("^099".toRegex()) -> splitByGroups(phone, arrayOf(5))
                phone.contains("^0[6789]".toRegex()) -> splitByGroups(phone, arrayOf(4, 3))
                else -> listOf(phone)
            }

            if (groups.size < 2) {
                groups.first()
            } else {
                // "0212345678" splits into 02, 1234 and 5678 and becomes "02/1234 5678".
                groups.first() + "/" + groups.subList(1, groups.size).joinToString(" ")
            }
        }
        catch (e: Exception) {
            // A number too short for its group sizes makes substring throw, so it is returned
            // unchanged.
            phone
        }

private fun splitByGroups(s: String, groupSizes: Array<Int>): List<String> {
    var start = 0
    val newTerms = mutableListOf<String>()

    for (groupSize in groupSizes) {
        newTerms.add(s.substring(start, start + groupSize))
        start += groupSize
    }

    // Any characters past the listed group sizes become one final group.
    if (start < s.length)
        newTerms.add(s.substring(start))

    return newTerms
}

fun formatDistance(distanceKm: Double, context: Context): String {
    val distanceM = distanceKm * 1000
    return when {
        // 0.35 km gives 350, formatted as metres; 1 km and above stays in kilometres.
        distanceM < 1000 -> context.getString(R.string.distances_m).format(formatDecimal(distanceM))
        else -> context.getString(R.string.distances_km).format(formatDecimal(distanceKm))
    }
}

fun Double.formatWeight(context: Context): String {
    val weightG = this * 1000
    return when {
        weightG < 1000 -> context.getString(R.string.weights_g).format(formatDecimal(weightG))
        else -> context.getString(R.string.weights_kg).format(formatDecimal(this))
    }
}

fun formatFileSize(sizeInBytes: Long, context: Context): String {
    // Each step uses integer division, so 1536 bytes shows as 1 KB.
    val sizeInKb = sizeInBytes / 1024
    val sizeInMB = sizeInKb / 1024
    val sizeInGB = sizeInMB / 1024

    return when {
        sizeInGB >= 1 -> context.getString(R.string.file_sizes_gb).format(sizeInGB)
        sizeInMB >= 1 -> context.getString(R.string.file_sizes_mb).format(sizeInMB)
        sizeInKb >= 1 -> context.getString(R.string.file_sizes_kb).format(sizeInKb)
        else -> context.getString(R.string.file_sizes_b).format(sizeInBytes)
    }
}

/**
 * Null onlyCountries keeps every country; with no loaded resources the result is empty.
 */
fun localizedCountries(onlyCountries: List<String>? = null): List<Pair<String, LocalizedValue>> {
    var countries = onlyCountries?.let {
        PostaApplication.resources?.countries?.filterKeys { key -> onlyCountries.contains(key) }
    } ?: PostaApplication.resources?.countries

    return sortCountriesSkFirst(countries.orEmpty().toList())
}

/**
 * "2,5" gives 2.5; text that is not a number gives null.
 */
fun String?.parseDecimal(): Double? = if (this == null) null else this.replace(",", ".").toDoubleOrNull()

private fun sortCountriesSkFirst(countries: List<Pair<String, LocalizedValue>>): List<Pair<String, LocalizedValue>> {
    // NFD splits accented letters into a base letter plus a combining mark, so names sort by their
    // base letter.
    val sorted = countries.sortedBy { Normalizer.normalize(it.second.currentText, Normalizer.Form.NFD) }.toMutableList()

    val sk = sorted.find { it.first == Country.SK.countryCode }
    val cz = sorted.find { it.first == Country.CZ.countryCode }

    sk?.let {
        sorted.remove(it)
        sorted.add(0, it)
    }

    cz?.let {
        sorted.remove(it)
        // Czechia goes second when Slovakia was found, otherwise first.
        sorted.add((if(sk != null) 1 else 0), cz)
    }

    return sorted
}
