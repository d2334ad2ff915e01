/*
 * Lists delivery slots for selection. setItems replaces the whole list and redraws every row.
 * getItemViewType maps each item to the ordinal of a RedeliverySlotAdapterRowType entry, and
 * getRowTypes returns all entries in declaration order, so the ordinals line up.
 */
package app.delivery.slots

import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.resultBodies.DeliverySlotResultBody
import sk.rentano.slovenskaposta.screens.redelivery.fragments.redelivery.adapters.RedeliverySlotAdapterRowType

class DeliverySlotAdapter(
    handler: DeliverySlotHandler
) : BaseListAdapter<
        DeliverySlotAdapter.SlotAdapterItem,
        DeliverySlotHandler,
        RedeliverySlotAdapterRowType>(handler) {

    private val handler = handler

    sealed class SlotAdapterItem {
        class DeliverySlotItem(val deliverySlot: DeliverySlotResultBody) : SlotAdapterItem()
    }

    override fun getRowTypes(): Array<RedeliverySlotAdapterRowType> {
        return RedeliverySlotAdapterRowType.entries.toTypedArray()
    }

    fun setItems(newItems: List<SlotAdapterItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * The sealed class makes this when exhaustive, so a new SlotAdapterItem subtype needs its own
     * branch and row type here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is SlotAdapterItem.DeliverySlotItem -> RedeliverySlotAdapterRowType.DELIVERY_SLOT.ordinal
        }
    }
}
