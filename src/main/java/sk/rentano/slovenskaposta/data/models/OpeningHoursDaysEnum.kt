/*
 * Lists the seven weekdays from Monday to Sunday. Each day ties together the lowercase name used
 * as a map key, the two-letter server code, and long and short string resources for display.
 * fromRealName looks up a day by its key name and returns null for anything else; effectiveDays
 * relies on that null to drop unknown names.
 */
package sk.rentano.slovenskaposta.data.models

import androidx.annotation.StringRes

import sk.rentano.slovenskaposta.R

enum class OpeningHoursDaysEnum(
    val realName: String,
    val serverName: String,

    @StringRes val longTranslationResId: Int,
    @StringRes val shortTranslationResId: Int
) {
    /**
     * Declaration order sets the order of entries, which OpeningHoursDays follows when filling its
     * map, so Monday always comes first.
     */
    MONDAY(
        realName = "monday",
        serverName = "mo",

        longTranslationResId = R.string.monday,
        shortTranslationResId = R.string.monday_short,
    ),
    TUESDAY(
        realName = "tuesday",
        serverName = "tu",

        longTranslationResId = R.string.tuesday,
        shortTranslationResId = R.string.tuesday_short,
    ),
    WEDNESDAY(
        realName = "wednesday",
        serverName = "we",

        longTranslationResId = R.string.wednesday,
        shortTranslationResId = R.string.wednesday_short,
    ),
    THURSDAY(
        realName = "thursday",
        serverName = "th",

        longTranslationResId = R.string.thursday,
        shortTranslationResId = R.string.thursday_short,
    ),
    FRIDAY(
        realName = "friday",
        serverName = "fr",

        longTranslationResId = R.string.friday,
        shortTranslationResId = R.string.friday_short,
    ),
    SATURDAY(
        realName = "saturday",
        serverName = "sa",

        longTranslationResId = R.string.saturday,
        shortTranslationResId = R.string.saturday_short,
    ),
    SUNDAY(
        realName = "sunday",
        serverName = "su",

        longTranslationResId = R.string.sunday,
        shortTranslationResId = R.string.sunday_short,
    );

    companion object OpeningHoursDaysEnumFactory {
        fun fromRealName(realName: String): OpeningHoursDaysEnum? {
            val values = OpeningHoursDaysEnum.entries
            // Matching is exact and case-sensitive, so "Monday" yields null while "monday" yields
            // MONDAY.
            return values.firstOrNull{ it.realName == realName }
        }
    }
}
