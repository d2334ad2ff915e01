/*
 * View holder for headline rows: bind sets the text view from the row's string resource id, and
 * the handler is only passed to the base class.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.ui.binding.SingleTextBinding

class HeadlineViewHolder(binding: SingleTextBinding, handler: NewShipmentHandler) :
    BaseViewHolder<SingleTextBinding, NewShipmentHandler, NewShipmentsAdapter.NewShipmentsAdapterRow.HeadlineRow>(
        binding,
        handler
    ) {

    override fun bind(item: NewShipmentsAdapter.NewShipmentsAdapterRow.HeadlineRow) {
        binding.textView.setText(item.headlineResId)
    }
}
