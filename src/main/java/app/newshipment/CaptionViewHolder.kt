/*
 * View holder for caption rows: bind sets the text view from the row's string resource id, and the
 * handler is only passed to the base class.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.ui.binding.TextViewBinding

class CaptionViewHolder(binding: TextViewBinding, handler: NewShipmentHandler) :
    BaseViewHolder<TextViewBinding, NewShipmentHandler, NewShipmentsAdapter.NewShipmentsAdapterRow.CaptionRow>(
        binding, handler
    ) {

    override fun bind(item: NewShipmentsAdapter.NewShipmentsAdapterRow.CaptionRow) {
        binding.textView.setText(item.labelResId)
    }
}
