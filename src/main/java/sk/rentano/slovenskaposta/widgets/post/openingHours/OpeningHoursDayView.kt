/*
 * Renders one day row of an opening-hours table: a day label in a fixed-width first column, the
 * day's ranges or a closed text, and at most one decisive-time view. setupView first hides both
 * decisive-time slots, then sets the label, then the hours. The standard schedule in the
 * configuration decides whether the hours get the special-day suffix and which slot shows the
 * decisive time.
 */
package sk.rentano.slovenskaposta.widgets.post.openingHours

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.DecisiveTimeBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.OpeningHoursDays
import sk.rentano.slovenskaposta.data.models.OpeningHoursDaysEnum
import sk.rentano.slovenskaposta.widgets.post.openingHours.models.OpeningHoursDayModel

class OpeningHoursDayView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var _configuration: OpeningHoursDayConfiguration? = null
    var configuration: OpeningHoursDayConfiguration?
        get() = _configuration
        set(value) {
            _configuration = value
            if (value != null) {
                setupView(value)
            }
        }

    private val binding: DecisiveTimeBinding = DecisiveTimeBinding.inflate(LayoutInflater.from(context), this, true)

    class OpeningHoursDayConfiguration(
            val standard: OpeningHoursDays,
            val index: Int,
            val openingHoursDay: OpeningHoursDayModel,
            val widthOfFirstColumn: Int,
            listener: OpeningHoursDayListener? = null
    ) : Serializable {
        // The listener passed to the constructor is not kept
        private var listener: OpeningHoursDayListener? = null
    }

    interface OpeningHoursDayListener {

    }

    /**
     * Pixel width of the working-days text drawn with the label's paint, truncated to Int. Row 0
     * shows that text, so passing this as widthOfFirstColumn leaves room for it.
     */
    val widthOfFirstColumn: Int
        get() {
            return binding.endLabel.paint.measureText(context.getString(R.string.workingDays)).toInt()
        }

    private fun setupView(configuration: OpeningHoursDayConfiguration) {
        hideDecisiveTimes()
        setDayName(configuration)
        setOpeningHours(configuration)
    }

    private fun hideDecisiveTimes() {
        binding.decisiveTimeStartDTV.visibility = View.GONE
        binding.decisiveTimeEndDTV.visibility = View.GONE
    }

    private fun setDayName(configuration: OpeningHoursDayConfiguration) {
        val layoutParams = binding.endLabel.layoutParams
        layoutParams.width = configuration.widthOfFirstColumn
        binding.endLabel.layoutParams = layoutParams

        // Row 0 is always labelled as working days, whatever its weekDay. Other rows use the short
        // translated day name, or an empty label when the name matches no enum value.
        if (configuration.index == 0) {
            binding.endLabel.setText(R.string.workingDays)
            return
        }
        binding.endLabel.text = OpeningHoursDaysEnum.fromRealName(configuration.openingHoursDay.weekDay)?.let {
            context.getString(it.shortTranslationResId)
        } ?: ""
    }

    private fun setOpeningHours(configuration: OpeningHoursDayConfiguration) {
        val openingDay = configuration.openingHoursDay.weekDay

        // A day with ranges lists one range per line and shows its decisive time in the end slot,
        // while a day without ranges shows the closed text.
        val openingHoursValue = if (configuration.openingHoursDay.timeRanges.isNotEmpty()) {
            setDecisiveTimeEnd(configuration)
            configuration.openingHoursDay.timeRanges.joinToString("\n")
        } else context.getString(R.string.closed)

        // Compares sizes and the string form of each range, so order does not matter. A standard
        // of two ranges against one range on this day makes a special day, the same ranges swapped
        // count as standard, and a day with no standard entry uses the plain text.
        configuration.standard[openingDay]?.also { defaultOpeningHours ->
            if (defaultOpeningHours.size == configuration.openingHoursDay.timeRanges.size && defaultOpeningHours.map { range -> range.toString() }.containsAll(
                            configuration.openingHoursDay.timeRanges.map { range -> range.toString() }
                    )
            ) {
                binding.startLabel.text = openingHoursValue
                return
            }

            val specialDay = context.getString(R.string.specialDay)
            binding.startLabel.text = "$openingHoursValue $specialDay"
            // Only a special day with ranges moves the decisive time to the start slot. A closed
            // special day keeps both slots hidden.
            if (configuration.openingHoursDay.timeRanges.isNotEmpty()) {
                setDecisiveTimeStart(configuration)
            }
        } ?: run {
            binding.startLabel.text = openingHoursValue
        }
    }

    /**
     * Each of the two slot setters hides the other slot first, so at most one decisive-time view
     * is visible per row.
     */
    private fun setDecisiveTimeEnd(configuration: OpeningHoursDayConfiguration) {
        binding.decisiveTimeStartDTV.visibility = View.GONE

        if (configuration.openingHoursDay.decisiveTime == null) {
            binding.decisiveTimeEndDTV.visibility = View.GONE
            return
        }

        binding.decisiveTimeEndDTV.visibility = View.VISIBLE
        binding.decisiveTimeEndDTV.configuration = DecisiveTimeView.DecisiveTimeConfiguration(configuration.openingHoursDay.decisiveTime)
    }

    private fun setDecisiveTimeStart(configuration: OpeningHoursDayConfiguration) {
        binding.decisiveTimeEndDTV.visibility = View.GONE

        if (configuration.openingHoursDay.decisiveTime == null) {
            binding.decisiveTimeStartDTV.visibility = View.GONE
            return
        }

        binding.decisiveTimeStartDTV.visibility = View.VISIBLE
        binding.decisiveTimeStartDTV.configuration = DecisiveTimeView.DecisiveTimeConfiguration(configuration.openingHoursDay.decisiveTime)
    }
}
