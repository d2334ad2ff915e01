/*
 * Lists a shipment's history events in a RecyclerView and relays map requests from the rows to the
 * owner. Setting the configuration attaches the adapter and replaces its rows with one row per
 * event, each flagged as first or last by its position. The adapter reports taps through
 * ShipmentHistoryHandler, and onShowOnMap forwards them to the current configuration's listener.
 */
package sk.rentano.slovenskaposta.widgets.shipments.shipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.ui.binding.RecyclerOnlyBinding

import java.io.Serializable

import shipmenthistory.ShipmentHistoryAdapter
import shipmenthistory.ShipmentHistoryHandler

import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode

class ShipmentHistoryView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), ShipmentHistoryHandler {

	var configuration: ShipmentHistoryConfiguration? = null
		set(value) {
			field = value
			value?.let { setupView(it) }
		}

	private val adapter : ShipmentHistoryAdapter = ShipmentHistoryAdapter(this)

	private val binding : RecyclerOnlyBinding

	init {
		binding = RecyclerOnlyBinding.inflate(LayoutInflater.from(context), this, true)
	}

	private fun setupView(configuration: ShipmentHistoryConfiguration) {
		binding.recyclerView.adapter = adapter
		// With a single event, both flags are true for that row. An empty history sets an empty
		// row list.
		val rows = configuration.history.mapIndexed { index, historyEvent ->
			ShipmentHistoryAdapter.ShipmentHistoryRow.HistoryEventRow(
					historyEvent,
					index == 0,
					index == configuration.history.size - 1
			)
		}
		adapter.setItems(rows)
	}

	/**
	 * Uses whichever configuration is current at tap time. With none set, the request is dropped.
	 */
	override fun onShowOnMap(postId: String, mapFragmentSubMode: MapFragmentSubMode) {
		configuration?.listener?.onShowOnMap(postId, mapFragmentSubMode)
	}

	data class ShipmentHistoryConfiguration(
			val history: List<HistoryEvent>,
			val listener: HistoryListener
	) : Serializable

	interface HistoryListener {
		fun onShowOnMap(postId: String, mapFragmentSubMode: MapFragmentSubMode)
	}
}
