/*
 * Renders one entry of a shipment's tracking timeline: an event description with its office, a
 * formatted timestamp, and a dot with connecting lines whose look depends on the row's place in
 * the list. Setting the configuration calls setupView, which looks up the event's name. When a
 * name exists, setupView runs setupLabel, setupTime and setupDotsAndLines in turn. Tapping the
 * office label reports the event's office code and a map mode to the configuration's listener.
 */
package sk.rentano.slovenskaposta.widgets.shipments.shipment

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.ui.binding.ThreeDividerBinding

import java.io.Serializable

import org.joda.time.DateTime

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.OpeningHoursTime
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEventResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.database.models.PostOfficeType
import sk.rentano.slovenskaposta.helpers.ResourceHelper
import sk.rentano.slovenskaposta.helpers.ShipmentErrorMessages
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode

class ShipmentHistoryItemView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

	var configuration: ShipmentHistoryItemConfiguration? = null
		set(value) {
			field = value
			value?.let { setupView(it) }
		}

	@JvmName("applyConfiguration")
	fun setConfiguration(configuration: ShipmentHistoryItemConfiguration?) {
		this.configuration = configuration
	}

	private val binding : ThreeDividerBinding

	init {
		binding = ThreeDividerBinding.inflate(LayoutInflater.from(context), this, true)
	}

	private fun setupLabel(
			label: String, 
			body: ParcelEventResultBody,
			model: PostOfficeModel?
	) {
		// Without an office code or a loaded office model, the placeholder is filled with the raw
		// onLabel, or an empty string, and the label stops reacting to taps. Otherwise the model's
		// name fills it and a tap opens the map.
		if (body.on == null || model == null) {
			binding.primaryText.text =
					ShipmentErrorMessages.fillOfficePlaceholder(label, body.onLabel ?: "")
			binding.primaryText.setOnClickListener(null)
			return
		}

		val type = PostOfficeType.getPostOfficeTypeByCode(model.type)
		// For BBOX offices the city is appended, so a name N and a city C give "N, C".
		if (type == PostOfficeType.BBOX) {
			binding.primaryText.text = ShipmentErrorMessages.fillOfficePlaceholder(label, model.name + ", " + model.city)
		} else {
			binding.primaryText.text = ShipmentErrorMessages.fillOfficePlaceholder(label, model.name)
		}

		// body.on is non-null on this path, which the !! in openOnMap relies on.
		binding.primaryText.setOnClickListener { openOnMap(body, type, it) }
	}

	/**
	 * Each row starts with the first-row text style and the active dot. Only middle rows switch to
	 * the second style and the colored dot, so the last row keeps the first-row look. A one-event
	 * list has both flags set and shows neither line.
	 */
	private fun setupDotsAndLines(configuration: ShipmentHistoryItemConfiguration) {
		binding.primaryText.setTextAppearance(R.style.ShipmentHistoryLabelFirst)
		binding.iconImage.setImageResource(R.drawable.ic_dot_active)

		binding.historyLineTopV.visibility = if (!configuration.isFirstPosition) View.VISIBLE else View.GONE
		binding.historyLineBottomV.visibility = if (!configuration.isLastPosition) View.VISIBLE else View.GONE

		if (!configuration.isFirstPosition && !configuration.isLastPosition) {
			binding.primaryText.setTextAppearance(R.style.ShipmentHistoryLabelSecond)
			binding.iconImage.setImageResource(R.drawable.ic_dot_colored)
		}
	}

	private fun setupTime(body: ParcelEventResultBody) {
		// The first six elements of body.at are read as year, month, day, hour, minute and second.
		// An array with fewer than six elements throws.
		val date = DateTime(body.at[0], body.at[1], body.at[2], body.at[3], body.at[4], body.at[5])
		val onTimeRelative = OpeningHoursTime(date.hourOfDay, date.minuteOfHour)
		// An event from today shows only the hour and minute. Any other day also shows the day,
		// month and year.
		var timeRegular = if (DateUtils.isToday((date.millis))) {
			context.getString(R.string.format_history_event_today).format(onTimeRelative.toString())
		} else {
			context.getString(R.string.format_history_event_time)
					.format(date.dayOfMonth, date.monthOfYear, date.year, onTimeRelative.toString())
		}
		// The office code is also looked up as a country. When a name is found, it is appended in
		// parentheses, so a time text T becomes "T (name)".
		body.on?.let { onLabel ->
			val country = ResourceHelper.getCountryName(onLabel)
			country?.let { timeRegular = "$timeRegular ($it)" }
		}
		binding.secondaryText.text = timeRegular
	}

	private fun setupView(configuration: ShipmentHistoryItemConfiguration) {
		val label = ResourceHelper.getEventName(configuration.historyItem.event.type)
		val historyEvent = configuration.historyItem.event
		val postOfficeModel = configuration.historyItem.postOfficeModel

		// Events whose type has no name are left unbound, except that the texts and the map click
		// are cleared, so a recycled view does not keep the previous event's.
		label?.let {
			setupLabel(label, historyEvent, postOfficeModel)
			setupTime(historyEvent)
			setupDotsAndLines(configuration)
		} ?: run {
			binding.primaryText.text = ""
			binding.secondaryText.text = ""
			binding.primaryText.setOnClickListener(null)
		}
	}

	private fun openOnMap(body: ParcelEventResultBody, type: PostOfficeType?, view: View) {
		// Only reachable from the listener set in setupLabel, so body.on is non-null. The type is
		// passed on unchanged and is null when the office code is not recognised.
		configuration?.listener?.onShowOnMap(body.on!!, MapFragmentSubMode.forPostOfficeType(type))
	}

	data class ShipmentHistoryItemConfiguration(
			val historyItem: HistoryEvent,
			val isFirstPosition: Boolean,
			val isLastPosition: Boolean,
			val listener: HistoryItemListener
	) : Serializable

	/**
	 * Receives the event's office code and the map mode derived from the office type.
	 */
	interface HistoryItemListener {
		fun onShowOnMap(postId: String, mode: MapFragmentSubMode)
	}
}
