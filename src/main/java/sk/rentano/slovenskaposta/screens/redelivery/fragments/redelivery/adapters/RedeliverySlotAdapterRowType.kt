/*
 * Declares the single row type of the delivery slot list. Each row is an ImageTextBinding4 view,
 * wrapped in a DeliverySlotViewHolder that forwards to the shared handler.
 */
package sk.rentano.slovenskaposta.screens.redelivery.fragments.redelivery.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.ImageTextBinding4
import app.delivery.slots.DeliverySlotHandler
import app.delivery.slots.DeliverySlotViewHolder

enum class RedeliverySlotAdapterRowType : RowType<DeliverySlotHandler> {
    DELIVERY_SLOT {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: DeliverySlotHandler
        ): BaseViewHolder<*, *, *> {
            val binding =
                ImageTextBinding4.inflate(LayoutInflater.from(parent.context), parent, false)

            return DeliverySlotViewHolder(binding, handler)
        }
    }
}
