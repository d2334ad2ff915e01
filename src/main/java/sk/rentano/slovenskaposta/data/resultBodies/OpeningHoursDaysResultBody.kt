/*
 * Holds a weekly schedule keyed by two-letter JSON day codes, with each day stored as nested
 * integer lists. Maps an OpeningHoursDaysEnum value to that day's list.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import sk.rentano.slovenskaposta.data.models.OpeningHoursDaysEnum

data class OpeningHoursDaysResultBody(
    @SerializedName("mo")
    val monday: List<List<List<Int>>>? = null,

    @SerializedName("tu")
    val tuesday: List<List<List<Int>>>? = null,

    @SerializedName("we")
    val wednesday: List<List<List<Int>>>? = null,

    @SerializedName("th")
    val thursday: List<List<List<Int>>>? = null,

    @SerializedName("fr")
    val friday: List<List<List<Int>>>? = null,

    @SerializedName("sa")
    val saturday: List<List<List<Int>>>? = null,

    @SerializedName("su")
    val sunday: List<List<List<Int>>>? = null,
) : Serializable {
    // find opening hours day by opening hours days enum...
    fun findOpeningHoursDayByOpeningHoursDayEnum(openingHoursDays: OpeningHoursDaysEnum): List<List<List<Int>>>? = when(openingHoursDays) {
        // The when has no else branch and covers every enum constant, so adding a constant to
        // OpeningHoursDaysEnum will not compile until a branch is added here. Each day defaults to
        // null in the constructor, and a null day is returned as null.
        OpeningHoursDaysEnum.MONDAY -> monday
        OpeningHoursDaysEnum.TUESDAY -> tuesday
        OpeningHoursDaysEnum.WEDNESDAY -> wednesday
        OpeningHoursDaysEnum.THURSDAY -> thursday
        OpeningHoursDaysEnum.FRIDAY -> friday
        OpeningHoursDaysEnum.SATURDAY -> saturday
        OpeningHoursDaysEnum.SUNDAY -> sunday
    }
}
