/*
 * Lists hint strings in a RecyclerView, one row per string. The constructor inflates the layout
 * and attaches a HintsAdapter that receives this view as its HintsHandler. Each non-null
 * assignment to configuration wraps every string in a HintItem and passes the whole list to the
 * adapter through setItems.
 */
package sk.rentano.slovenskaposta.widgets.hint

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.RecyclerBinding
import app.hints.HintsAdapter
import app.hints.HintsHandler
import java.io.Serializable

class HintsView : LinearLayout, HintsHandler {
    class HintsConfiguration(
        val hints: List<String>,
        private val listener: HintsListener,
    ) : Serializable

    interface HintsListener {

    }

    private val binding: RecyclerBinding
    private val adapter: HintsAdapter

    /**
     * Null is stored but does not clear the rows already shown.
     */
    var configuration: HintsConfiguration? = null
        set(value) {
            field = value
            if (value != null) setupView(value)
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = RecyclerBinding.inflate(LayoutInflater.from(context), this, true)
        adapter = HintsAdapter(this)

        binding.itemList.adapter = adapter
    }

    private fun setupView(configuration: HintsConfiguration) {
        binding.itemList.adapter = adapter

        // Items are built into a new list in the same order as configuration.hints, so an empty
        // hints list gives the adapter an empty item list.
        adapter.setItems(
            mutableListOf<HintsAdapter.HintsAdapterItem>().apply {
                addAll(
                    configuration.hints.map { HintsAdapter.HintsAdapterItem.HintItem(it) },
                )
            },
        )
    }
}
