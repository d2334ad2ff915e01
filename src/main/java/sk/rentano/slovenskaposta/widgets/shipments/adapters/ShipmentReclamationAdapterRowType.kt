package sk.rentano.slovenskaposta.widgets.shipments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.EvvaLixReclamationItemBinding
import app.ui.binding.SpaceBinding
import evvalix.reclamation.ConfigurableView
import evvalix.reclamation.ReclamationItemHolder
import evvalix.reclamation.SpaceRowHolder

/**
 * Row types for the reclamation list. Each holder receives the ConfigurableView as its handler.
 * Views are inflated unattached because RecyclerView adds them itself.
 */
enum class ShipmentReclamationAdapterRowType : RowType<ConfigurableView> {
    RECLAMATION_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ConfigurableView): BaseViewHolder<*, *, *> {
            val binding = EvvaLixReclamationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
