/*
 * Serializable holder for one day row: day name, time ranges (empty when closed) and an optional
 * decisive time.
 */
package sk.rentano.slovenskaposta.widgets.post.openingHours.models

import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.OpeningHoursTime
import sk.rentano.slovenskaposta.data.models.OpeningHoursTimeRange

class OpeningHoursDayModel(
    val weekDay: String, val timeRanges: List<OpeningHoursTimeRange>,
    val decisiveTime: OpeningHoursTime?
) :
    Serializable
