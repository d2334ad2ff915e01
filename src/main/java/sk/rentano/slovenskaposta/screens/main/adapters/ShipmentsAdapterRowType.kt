/*
 * Maps each kind of row in the shipments list to its view holder. Each of the five constants
 * inflates its own binding against the parent without attaching it, then gives the shared
 * ShipmentsRowHandler to the holder. None of them reads viewType, so the constant alone chooses
 * the layout.
 */
package sk.rentano.slovenskaposta.screens.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.shipments.adapter.BannerViewHolder
import app.shipments.adapter.EmptyViewHolder
import app.shipments.adapter.LoadingViewHolder
import app.shipments.adapter.ReceivedShipmentViewHolder
import app.shipments.adapter.SentShipmentViewHolder
import app.shipments.adapter.ShipmentsRowHandler
import app.ui.binding.EmptyLayoutBinding
import app.ui.binding.EmptyViewBinding
import app.ui.binding.ReceivedShipmentBinding2
import app.ui.binding.SentShipmentBinding
import app.ui.binding.ShipmentsBannerBinding

enum class ShipmentsAdapterRowType: RowType<ShipmentsRowHandler> {

    RECEIVED_SHIPMENT {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ShipmentsRowHandler): BaseViewHolder<*, *, *> {
            // Passing parent with attachToRoot false gives the row the parent's layout parameters,
            // while the list itself attaches the view.
            val binding = ReceivedShipmentBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            return ReceivedShipmentViewHolder(binding, handler)
        }
    },
    SENT_SHIPMENT {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ShipmentsRowHandler): BaseViewHolder<*, *, *> {
            val binding = SentShipmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SentShipmentViewHolder(binding, handler)
        }
    },
    /**
     * EMPTY inflates EmptyViewBinding, a different binding from the EmptyLayoutBinding used by
     * SENT_SHIPMENTS_LOADING.
     */
    EMPTY {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ShipmentsRowHandler): BaseViewHolder<*, *, *> {
            val binding = EmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyViewHolder(binding, handler)
        }
    },
    BANNER {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ShipmentsRowHandler): BaseViewHolder<*, *, *> {
            val binding = ShipmentsBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerViewHolder(binding, handler)
        }
    },
    /**
     * The loading row reuses EmptyLayoutBinding as its layout, but wraps it in a LoadingViewHolder
     * rather than an EmptyViewHolder.
     */
    SENT_SHIPMENTS_LOADING {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ShipmentsRowHandler): BaseViewHolder<*, *, *> {
            val binding = EmptyLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LoadingViewHolder(binding, handler)
        }
    }
}
