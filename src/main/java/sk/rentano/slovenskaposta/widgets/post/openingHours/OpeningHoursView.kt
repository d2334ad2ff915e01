/*
 * Shows a post office's opening hours as today's row plus a collapsible list of the other days.
 * Setting a configuration calls setupView, which acts only when the post office has opening hours.
 * It then collapses the list, builds one model per week day beginning with today, and puts the
 * first model into dayView and the rest into the adapter behind hoursList. Last, it shows or hides
 * the decisive-time explanation. Every row and the explanation get the same first-column width,
 * read from dayView, so their columns line up.
 */
package sk.rentano.slovenskaposta.widgets.post.openingHours

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.DecisiveTimeBinding2
import java.io.Serializable
import openinghours.OpeningHoursAdapter
import openinghours.OpeningHoursHandler
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.CourseDepartures
import sk.rentano.slovenskaposta.data.models.OpeningHours
import sk.rentano.slovenskaposta.data.models.OpeningHoursDays
import sk.rentano.slovenskaposta.data.models.OpeningHoursDaysEnum
import sk.rentano.slovenskaposta.data.models.OpeningHoursTime
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesResultBody
import sk.rentano.slovenskaposta.helpers.DateUtils
import sk.rentano.slovenskaposta.widgets.post.openingHours.models.OpeningHoursDayModel

class OpeningHoursView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), OpeningHoursHandler {
    /**
     * Inflated and attached to this layout; property initializers run before the init block, so
     * hoursList already exists when the adapter is assigned.
     */
    private val binding = DecisiveTimeBinding2.inflate(LayoutInflater.from(context), this, true)
    /**
     * The adapter gets this view as its OpeningHoursHandler.
     */
    private val adapter = OpeningHoursAdapter(this)

    init {
        binding.hoursList.adapter = adapter
    }

    /**
     * Assigning null only stores it, so whatever was shown before stays on screen.
     */
    var configuration: OpeningHoursConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    class OpeningHoursConfiguration(val postOffice: PostOffice, private val listener: OpeningHoursListener): Serializable
    interface OpeningHoursListener {}

    /**
     * The same value goes to dayView, to every list row and to the explanation view.
     */
    private fun computeFirstColumnWidth(): Int = binding.dayView.widthOfFirstColumn

    /**
     * Returns null when the day name maps to no enum entry, when there is no departures body, when
     * no departure matches that day, or when its departureTime is null. Otherwise it wraps the
     * departure time string.
     */
    private fun findDecisiveTime(dayName: String, body: CourseDeparturesResultBody?): OpeningHoursTime? {
        return OpeningHoursDaysEnum.fromRealName(dayName)?.let { hoursEnum ->
            body?.findCourseDeparturesByOpeningHoursDayEnum(hoursEnum)
                ?.let {
                    it.departureTime?.let { timeStr ->
                        OpeningHoursTime(timeStr)
                    }
                }
        }
    }

    // The first day is shown directly, the remaining days go into the expandable list.
    private fun setupDays(days: OpeningHoursDays, list: MutableList<OpeningHoursDayModel>) {
        val widthOfFirstColumn = computeFirstColumnWidth()
        val newItems = mutableListOf<OpeningHoursAdapter.OpeningHoursRow>()

        list.forEachIndexed { index, day ->
            when (index) {
                0 -> {
                    binding.dayView.configuration = OpeningHoursDayView.OpeningHoursDayConfiguration(
                        days,
                        index,
                        day,
                        widthOfFirstColumn
                    )
                }

                else -> {
                    // Rows keep their position in the full list, so the first adapter row carries
                    // index 1, not 0.
                    newItems.add(OpeningHoursAdapter.OpeningHoursRow.OpeningHoursDayRow(days, index, day, widthOfFirstColumn))
                }
            }
        }

        // If there is only one model, the adapter receives an empty list.
        adapter.replaceItems(newItems)
    }

    // Builds one model per week day, starting with today and wrapping around the week.
    private fun buildDayModels(hours: OpeningHours, departures: CourseDepartures?): MutableList<OpeningHoursDayModel> {
        val days = hours.effectiveDays
        val courseDepartures = departures?.getEffectiveDepartures()
        val todayName = DateUtils.getDayOfWeekName()
        val dayNames = OpeningHoursDaysEnum.entries.map { day -> day.realName }
        // The name returned for today must be one of the enum real names for the loop below to
        // start inside the list.
        val currentDayIdx = dayNames.indexOf(todayName)
        val results = mutableListOf<OpeningHoursDayModel>()

        // Runs exactly dayNames.size times, and indices past the end wrap to the start. With seven
        // names and today at 3, idx runs 3..9 and picks 3,4,5,6,0,1,2.
        for (idx in currentDayIdx until (dayNames.size + currentDayIdx)) {
            val dayName = dayNames[if (idx > dayNames.size - 1) {
                idx - dayNames.size
            } else idx]
            // A day missing from effectiveDays gets an empty range list rather than being skipped,
            // so there is always one model per name.
            val ranges = days[dayName] ?: listOf()
            val model = OpeningHoursDayModel(dayName, ranges, findDecisiveTime(dayName, courseDepartures))
            results.add(model)
        }

        return results
    }

    private fun setupDecisiveTimeExplanation(body: CourseDeparturesResultBody?) {
        // The explanation depends only on postOffice.courseDepartures. The per-day decisive times
        // come separately from buildCourseDepartures().
        when (body) {
            null -> {
                binding.explanationView.visibility = GONE
            }

            else -> {
                val widthOfFirstColumn = computeFirstColumnWidth()
                binding.explanationView.visibility = VISIBLE
                binding.explanationView.configuration =
                    DecisiveTimeExplanationView.DecisiveTimeExplanationConfiguration(widthOfFirstColumn)
            }
        }
    }

    private fun setupView(configuration: OpeningHoursConfiguration) {
        // With no opening hours, nothing is updated and the previous rows, list state and
        // explanation stay as they were.
        configuration.postOffice.openingHours?.let { hours ->
            setupWeekDays(false)
            val list = buildDayModels(hours, configuration.postOffice.buildCourseDepartures())
            // The row configurations receive the standard days table, while the ranges inside each
            // model come from effectiveDays.
            setupDays(hours.standard, list)
            setupDecisiveTimeExplanation(configuration.postOffice.courseDepartures)
        }
    }

    /**
     * Each call installs a new click listener capturing the opposite flag, so taps alternate
     * between showing and hiding. The label text switches to match.
     */
    private fun setupWeekDays(visible: Boolean) {
        binding.hoursList.visibility = if (visible) VISIBLE else GONE

        if (visible) {
            binding.secondText.setText(R.string.PostOffice_openingHours_hideMoreDays)
        } else {
            binding.secondText.setText(R.string.PostOffice_openingHours_seeMoreDays)
        }

        binding.secondText.setOnClickListener {
            setupWeekDays(!visible)
        }
    }
}
