/*
 * Holds one temporary opening-hours period: its day ranges plus start and end dates, which
 * effectiveDays treats as inclusive. The server body's validTill becomes validTo.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

import sk.rentano.slovenskaposta.data.resultBodies.OpeningHoursTemporaryResultBody

data class OpeningHoursTemporary(
    val days: OpeningHoursDays,
    val validFrom: OpeningHoursDate,
    val validTo: OpeningHoursDate,
): Serializable {
    constructor(
        temporary: OpeningHoursTemporaryResultBody
    ): this(
        days = OpeningHoursDays(temporary.days),
        validFrom = OpeningHoursDate(temporary.validFrom),
        validTo = OpeningHoursDate(temporary.validTill)
    )
}
