package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

data class OpeningHoursDate(
    val year: Int,
    val month: Int,
    val day: Int
) : Serializable {

    /**
     * Expects [year, month, day] with a 1-based month; a shorter list throws.
     */
    constructor(date: List<Int>) : this(
        year = date[0],
        month = date[1],
        day = date[2]
    )

    /**
     * Zero-padded "yyyy-MM-dd", so dates compare in order as strings.
     */
    override fun toString(): String {
        return String.format("%04d-%02d-%02d", year, month, day)
    }
}
