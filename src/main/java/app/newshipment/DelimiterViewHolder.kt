/*
 * View holder for delimiter rows; bind has nothing to set because DelimiterRow carries no data, so
 * the view shows as inflated.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.ui.binding.PlainViewBinding

class DelimiterViewHolder(binding: PlainViewBinding, handler: NewShipmentHandler) :
    BaseViewHolder<PlainViewBinding, NewShipmentHandler, NewShipmentsAdapter.NewShipmentsAdapterRow.DelimiterRow>(
        binding, handler
    ) {

    override fun bind(item: NewShipmentsAdapter.NewShipmentsAdapterRow.DelimiterRow) {

    }
}
