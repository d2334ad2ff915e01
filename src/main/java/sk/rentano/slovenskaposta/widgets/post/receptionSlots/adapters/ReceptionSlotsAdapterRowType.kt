/*
 * Maps each reception-slot row kind to the view holder that displays it. Each constant inflates
 * its own binding into the parent without attaching it, then wraps it in a holder that shares the
 * caller's ReceptionSlotHandler. The layout is chosen by the constant alone; no constant reads the
 * viewType argument.
 */
package sk.rentano.slovenskaposta.widgets.post.receptionSlots.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.ReceptionSlotBBOXBinding
import app.ui.binding.SpaceBinding
import app.ui.binding.SpacerBinding
import ui.receptionslots.BboxViewHolder
import ui.receptionslots.DelimiterViewHolder
import ui.receptionslots.ReceptionSlotHandler
import ui.receptionslots.SpaceViewHolder

enum class ReceptionSlotsAdapterRowType : RowType<ReceptionSlotHandler> {
    RECEPTION_SLOT_BBOX {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ReceptionSlotHandler): BaseViewHolder<*, *, *> {
            // Passing false for attachToParent leaves attaching the row to the RecyclerView, which
            // adds holder views itself.
            val bind = ReceptionSlotBBOXBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BboxViewHolder(bind, handler)
        }
    },

    SPACE {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ReceptionSlotHandler): BaseViewHolder<*, *, *> {
            val bind = SpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false);
            return SpaceViewHolder(bind, handler)
        }
    },

    DELIMITER {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ReceptionSlotHandler): BaseViewHolder<*, *, *> {
            // DELIMITER inflates SpacerBinding, while SPACE above inflates SpaceBinding.
            val bind = SpacerBinding.inflate(LayoutInflater.from(parent.context), parent, false);
            return DelimiterViewHolder(bind, handler)
        }
    }
}
