/*
 * Holds a DelimiterRow in a spacer layout. Bind does nothing, so the row's look comes only from
 * the inflated layout.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.SpacerBinding

class EmptyStatusHolder(
    binding: SpacerBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<SpacerBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.DelimiterRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.DelimiterRow) {
    }
}
