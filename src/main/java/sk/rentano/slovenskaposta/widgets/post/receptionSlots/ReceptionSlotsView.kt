/*
 * Lists a post office's parcel-box reception slots in a RecyclerView. Setting a configuration
 * rebuilds the whole row list: one box row per slot in the result body's order, then a 16-size
 * space row and a delimiter row. The list is handed to the adapter in one replaceItems call. The
 * listener held by the configuration is never read here.
 */
package sk.rentano.slovenskaposta.widgets.post.receptionSlots

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.RecyclerTextBinding
import java.io.Serializable
import ui.receptionslots.ReceptionSlotHandler
import ui.receptionslots.ReceptionSlotsAdapter
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficeBBoxSlotsResultBody
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize

class ReceptionSlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ReceptionSlotHandler {
    private val binding = RecyclerTextBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The adapter gets this view as its ReceptionSlotHandler.
     */
    private val adapter = ReceptionSlotsAdapter(this)

    init {
        binding.recyclerView.adapter = adapter
    }

    /**
     * Null is stored without touching the adapter, so the last rows remain.
     */
    var configuration: ReceptionSlotsConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    class ReceptionSlotsConfiguration(
        val bBoxSlotsResultBody: GetPostOfficeBBoxSlotsResultBody,
        private val listener: ReceptionSlotsListener?
    ) : Serializable
    interface ReceptionSlotsListener {}

    private fun setupView(configuration: ReceptionSlotsConfiguration) {
        val items = mutableListOf<ReceptionSlotsAdapter.ReceptionSlotRow>()
        // With no slots, the list still ends up holding the space and delimiter rows.
        configuration.bBoxSlotsResultBody.receptionSlots.forEach { slot ->
            items.add(ReceptionSlotsAdapter.ReceptionSlotRow.BboxRow(slot))
        }
        items.add(ReceptionSlotsAdapter.ReceptionSlotRow.SpaceRow(SpaceSize.SPACE_16))
        items.add(ReceptionSlotsAdapter.ReceptionSlotRow.DelimiterRow())
        // Replaces all rows at once rather than adding to what is already there.
        adapter.replaceItems(items)
    }

}
