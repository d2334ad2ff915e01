/*
 * Shows a NoInfoRow using the hint-text layout as it is. Bind sets nothing, so no part of the view
 * depends on the row's data.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.HintTextBinding

class PlaceholderHolder(
    binding: HintTextBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<HintTextBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.NoInfoRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.NoInfoRow) {
    }
}
