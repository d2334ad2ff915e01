/*
 * Gson maps a JSON object keyed by two-letter weekday codes onto seven nullable per-day departure
 * entries. Any day absent from the payload stays null. Callers then pick one day's entry through
 * the weekday-enum lookup instead of naming the property directly.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import sk.rentano.slovenskaposta.data.models.OpeningHoursDaysEnum

data class CourseDeparturesResultBody (
    @SerializedName("mo")
    val monday: CourseDeparturesDayResultBody?,

    @SerializedName("tu")
    val tuesday: CourseDeparturesDayResultBody?,

    @SerializedName("we")
    val wednesday: CourseDeparturesDayResultBody?,

    @SerializedName("th")
    val thursday: CourseDeparturesDayResultBody?,

    @SerializedName("fr")
    val friday: CourseDeparturesDayResultBody?,

    @SerializedName("sa")
    val saturday: CourseDeparturesDayResultBody?,

    @SerializedName("su")
    val sunday: CourseDeparturesDayResultBody?
) : Serializable {

    /**
     * As an expression with no else branch, this when must cover every OpeningHoursDaysEnum
     * constant to compile. The nullable result means callers must handle a day that has no
     * departures entry.
     */
    fun findCourseDeparturesByOpeningHoursDayEnum(openingHoursDays: OpeningHoursDaysEnum) = when (openingHoursDays) {
        OpeningHoursDaysEnum.MONDAY -> monday
        OpeningHoursDaysEnum.TUESDAY -> tuesday
        OpeningHoursDaysEnum.WEDNESDAY -> wednesday
        OpeningHoursDaysEnum.THURSDAY -> thursday
        OpeningHoursDaysEnum.FRIDAY -> friday
        OpeningHoursDaysEnum.SATURDAY -> saturday
        OpeningHoursDaysEnum.SUNDAY -> sunday
    }
}
