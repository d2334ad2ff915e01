/*
 * Binds a spacer row. Each bind builds a fresh configuration from the item's space size and sets
 * it on the space view, so a reused holder takes the current item's size.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.SpaceBinding
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

class SpaceRow(
    binding: SpaceBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<SpaceBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.SpaceRowItem>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.SpaceRowItem) {
        binding.spaceView.setConfiguration(
            SpaceView.SpaceConfiguration(spaceSize = item.spaceSize)
        )
    }
}
