/*
 * Puts a MessageRow's message straight into the single text view, with no formatting and no
 * handler calls on bind.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.SingleTextBinding

class TextHolder(
    binding: SingleTextBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<SingleTextBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.MessageRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.MessageRow) {
        binding.textView.text = item.message
    }
}
