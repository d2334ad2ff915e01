package sk.rentano.slovenskaposta.widgets.fensaNex.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.fensanex.holders.FensaNexAddressViewHolder
import app.fensanex.holders.FensaNexDelimiterViewHolder
import app.fensanex.holders.FensaNexHandler
import app.fensanex.holders.FensaNexInfoItemViewHolder
import app.fensanex.holders.FensaNexInfosViewHolder
import app.fensanex.holders.FensaNexPriceViewHolder
import app.fensanex.holders.FensaNexSpaceViewHolder
import app.ui.binding.InfoItemBinding
import app.ui.binding.FensaNexAddressBinding
import app.ui.binding.FensaNexInfosBinding
import app.ui.binding.SpaceBinding
import app.ui.binding.SpacerBinding
import app.ui.binding.ShipmentPackageItemBinding

/**
 * Each constant inflates the layout for one row kind and wraps it in its holder. Every holder gets
 * the same handler. Bindings are inflated with attachToParent false because RecyclerView attaches
 * item views itself, and it rejects views that already have a parent.
 */
enum class FensaNexAdapterRowType : RowType<FensaNexHandler> {
    PACKAGE_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: FensaNexHandler): BaseViewHolder<*, *, *> {
            val binding = ShipmentPackageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Item rows carry description, pieces and price, and use the two-text layout with the
            // price holder.
            return FensaNexPriceViewHolder(
                binding, handler
            )
        }
    },
    ADDRESS {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: FensaNexHandler): BaseViewHolder<*, *, *> {
            val binding = FensaNexAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FensaNexAddressViewHolder(
                binding, handler
            )
        }
    },
    INFO_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: FensaNexHandler): BaseViewHolder<*, *, *> {
            val binding = InfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FensaNexInfoItemViewHolder(
                binding, handler
            )
        }
    },
    INFOS {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: FensaNexHandler): BaseViewHolder<*, *, *> {
            val binding = FensaNexInfosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FensaNexInfosViewHolder(
                binding, handler
            )
        }
    },
    /**
     * Delimiter rows use the spacer layout, while SPACE rows below use the space layout. Keep the
     * two apart when changing either layout.
     */
    DELIMITER {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: FensaNexHandler): BaseViewHolder<*, *, *> {
            val binding = SpacerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FensaNexDelimiterViewHolder(
                binding, handler
            )
        }
    },
    SPACE {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: FensaNexHandler): BaseViewHolder<*, *, *> {
            val binding = SpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FensaNexSpaceViewHolder(
                binding, handler
            )
        }
    }
}
