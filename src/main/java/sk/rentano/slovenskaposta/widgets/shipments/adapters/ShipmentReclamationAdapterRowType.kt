/*
 * Maps each reclamation row type to the view holder that renders it, inflating the matching
 * binding from the parent's context. The ConfigurableView handler given by the adapter is passed
 * unchanged to every holder created here.
 */
package sk.rentano.slovenskaposta.widgets.shipments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.SentShipmentReclamationItemBinding
import app.ui.binding.SpaceBinding
import sentshipment.reclamation.ConfigurableView
import sentshipment.reclamation.ReclamationItemHolder
import sentshipment.reclamation.SpaceRowHolder

enum class ShipmentReclamationAdapterRowType : RowType<ConfigurableView> {
    RECLAMATION_ITEM {
        // The enum constant picks the holder, so viewType is not read. The binding is inflated
        // with attachToParent false because the RecyclerView attaches holder views itself.
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ConfigurableView): BaseViewHolder<*, *, *> {
            val binding = SentShipmentReclamationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ReclamationItemHolder(
                binding, handler
            )
        }
    },
    SPACE {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ConfigurableView): BaseViewHolder<*, *, *> {
            val binding = SpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SpaceRowHolder(
                binding, handler
            )
        }
    },
}
