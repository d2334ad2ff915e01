/*
 * Shows a grid of numbered address-label slots for a document format and reports which slot the
 * user picks. Assigning `configuration` maps its format to a `PositionType` and gives the
 * RecyclerView a grid with that type's column count. It then fills the shared adapter with rows ×
 * columns items and marks the one matching `selectedPosition`. Clicks come back from the adapter
 * through `AddressLabelPositionHandler.onPositionSelected` and go to the configuration's listener.
 * This view does not move the selection mark itself.
 */
package sk.rentano.slovenskaposta.widgets.addressLabel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.RecyclerOnlyBinding
import java.io.Serializable
import labelposition.AddressLabelPositionAdapter
import labelposition.AddressLabelPositionHandler
import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentFormat

@Suppress("MagicNumber")
class AddressLabelPositionView : LinearLayout, AddressLabelPositionHandler {

    var configuration: AddressLabelPositionConfiguration? = null
        set(value) {
            field = value
            // A null assignment skips setup, so the current grid and items stay on screen, but
            // selections are no longer forwarded.
            value?.let { setupView(it) }
        }

    /**
     * Created with this view as its handler, so adapter clicks land in `onPositionSelected`; the
     * same adapter instance is reused on every reconfiguration.
     */
    private val adapter = AddressLabelPositionAdapter(this)
    private val binding: RecyclerOnlyBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = RecyclerOnlyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun populateLabels(type: PositionType, selectedPosition: Int) {
        // Indices start at 1. For `POSITION_A4_SMALL`, 8 × 3 gives items 1..24, and
        // `selectedPosition` 5 marks item 5. A value of 0 or above 24 marks none.
        adapter.items = buildList {
            (1..(type.rows * type.columns)).forEach { index ->
                val selected = index == selectedPosition
                val item = when (type) {
                    PositionType.POSITION_A4 -> AddressLabelPositionAdapter.Item.A4Position(index, selected)
                    PositionType.POSITION_A4_SMALL -> AddressLabelPositionAdapter.Item.A4SmallPosition(index, selected)
                }
                add(item)
            }
        }
    }

    private fun setupView(configuration: AddressLabelPositionConfiguration) {
        val type = PositionType.fromDocumentFormat(configuration.ephDocumentFormat)

        binding.recyclerView.apply {
            // A new layout manager on each setup; a span count equal to `columns` wraps the flat
            // item list into `rows` lines.
            layoutManager = GridLayoutManager(this@AddressLabelPositionView.context, type.columns)
            adapter = this@AddressLabelPositionView.adapter
        }

        populateLabels(type, configuration.selectedPosition)
    }

    override fun onPositionSelected(position: Int) {
        // Dropped silently while `configuration` is null.
        configuration?.listener?.onLabelPositionSelected(position)
    }

    /**
     * As a data class, equality compares the format, the selected position and the listener
     * together.
     */
    data class AddressLabelPositionConfiguration(
        val ephDocumentFormat: EphDocumentFormat,
        val selectedPosition: Int,
        val listener: AddressLabelPositionListener,
    ) : Serializable

    interface AddressLabelPositionListener {
        fun onLabelPositionSelected(position: Int)
    }

    enum class PositionType(val rows: Int, val columns: Int) {
        POSITION_A4(rows = 2, columns = 2),
        POSITION_A4_SMALL(rows = 8, columns = 3),
        ;

        companion object {
            /**
             * A4 maps to the 2 × 2 grid and A4L to the 8 × 3 grid; any other format falls back to
             * 2 × 2.
             */
            fun fromDocumentFormat(ephDocumentFormat: EphDocumentFormat): PositionType = when (ephDocumentFormat) {
                EphDocumentFormat.A4 -> POSITION_A4
                EphDocumentFormat.A4L -> POSITION_A4_SMALL
                else -> POSITION_A4
            }
        }
    }
}
