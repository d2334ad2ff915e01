/*
 * Renders one delivery slot row in one of three looks. A row is selected when its id equals the
 * handler's selectedSlotId; otherwise the slot's available flag picks the available or
 * not-available style. The title and icon are hidden first and shown again only for unavailable or
 * selected rows, so a reused holder keeps no earlier visibility. The subtitle always shows the
 * slot's from-till range. A tap reports the slot and its position to the handler only when the
 * slot is available.
 */
package app.delivery.slots

import android.view.View
import app.base.BaseViewHolder
import app.delivery.slots.DeliverySlotAdapter.SlotAdapterItem
import app.ui.binding.ImageTextBinding4
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.helpers.DateUtils

class DeliverySlotViewHolder(
    binding: ImageTextBinding4,
    handler: DeliverySlotHandler
) : BaseViewHolder<
        ImageTextBinding4,
        DeliverySlotHandler,
        SlotAdapterItem.DeliverySlotItem>(binding, handler) {

    companion object {

        private fun onSlotClick(item: SlotAdapterItem.DeliverySlotItem, holder: DeliverySlotViewHolder, v: View) {
            // Taps on unavailable slots are dropped here, so the handler never receives them.
            if (item.deliverySlot.available) {
                holder.handler.onSlotSelected(item.deliverySlot, holder.position)
            }
        }
    }

    override fun bind(item: SlotAdapterItem.DeliverySlotItem) {
        val context = binding.subtitleText.context
        binding.titleText.visibility = View.GONE
        binding.iconView.visibility = View.GONE
        if (handler.selectedSlotId == item.deliverySlot.id) {
            binding.startLayout.setBackgroundResource(R.drawable.bg_delivery_slot_selected)
            binding.subtitleText.setTextAppearance(R.style.TextViewStyle_Body1_Bold_WhiteAlt)
            binding.iconView.visibility = View.VISIBLE
        } else {
            if (item.deliverySlot.available) {
                binding.startLayout.setBackgroundResource(R.drawable.bg_delivery_slot_available)
                binding.subtitleText.setTextAppearance(R.style.TextViewStyle_Body1_Medium_Default)
            } else {
                binding.startLayout.setBackgroundResource(R.drawable.bg_delivery_slot_not_available)
                binding.subtitleText.setTextAppearance(R.style.TextViewStyle_Body1_Regular_DefaultAlt)
                binding.titleText.visibility = View.VISIBLE
            }
        }
        val formattedTimeRange = DateUtils.formatTimeRange(context, item.deliverySlot.from, item.deliverySlot.till)
        binding.subtitleText.text = formattedTimeRange
        binding.startLayout.setOnClickListener { v ->
            onSlotClick(item, this, v)
        }
    }
}
