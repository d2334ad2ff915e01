package sk.rentano.slovenskaposta.widgets.shipments.shipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.ui.binding.RecyclerOnlyBinding

import java.io.Serializable

import talvotix.TalvoTixAdapter
import talvotix.TalvoTixHandler

import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode

class TalvoTixView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), TalvoTixHandler {

	var configuration: TalvoTixConfiguration? = null
		set(value) {
			field = value
			value?.let { setupView(it) }
		}

	/**
	 * Created once with this view as its handler, so map clicks from rows come back through
	 * onShowOnMap.
	 */
	private val adapter : TalvoTixAdapter = TalvoTixAdapter(this)

	private val binding : RecyclerOnlyBinding

	init {
		binding = RecyclerOnlyBinding.inflate(LayoutInflater.from(context), this, true)
	}

	private fun setupView(configuration: TalvoTixConfiguration) {
		binding.recyclerView.adapter = adapter
		// Index 0 is marked first and the last index last; a single event is both, and an empty
		// history yields no rows.
		val rows = configuration.history.mapIndexed { index, historyEvent ->
			TalvoTixAdapter.TalvoTixRow.HistoryEventRow(
					historyEvent,
					index == 0,
					index == configuration.history.size - 1
			)
		}
		adapter.setItems(rows)
	}

	override fun onShowOnMap(postId: String, mapFragmentSubMode: MapFragmentSubMode) {
		// Before any configuration is set, the click is dropped.
		configuration?.listener?.onShowOnMap(postId, mapFragmentSubMode)
	}

	data class TalvoTixConfiguration(
			val history: List<HistoryEvent>,
			val listener: HistoryListener
	) : Serializable

	interface HistoryListener {
		fun onShowOnMap(postId: String, mapFragmentSubMode: MapFragmentSubMode)
	}
}
