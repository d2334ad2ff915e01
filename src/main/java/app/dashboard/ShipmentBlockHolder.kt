/*
 * Binds a shipment row: the row's shipment goes to the shipment view with a listener that forwards
 * the clicked shipment id to DashboardHandler.onShipmentClick.
 */
package app.dashboard

import app.base.BaseViewHolder
import app.dashboard.DashboardAdapter.DashboardRow
import app.ui.binding.ShipmentBlockBinding
import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockShipmentView

class ShipmentBlockHolder(
    binding: ShipmentBlockBinding, handler: DashboardHandler
) : BaseViewHolder<ShipmentBlockBinding, DashboardHandler, DashboardRow.ShipmentRow>(binding, handler) {

    /**
     * Each bind builds a new listener and configuration. The id comes from the view's callback,
     * not from item.
     */
    override fun bind(item: DashboardRow.ShipmentRow) {
        val listener = object : BlockShipmentView.BlockShipmentListener {
            override fun onShipmentClick(shipmentId: String) {
                handler.onShipmentClick(shipmentId)
            }
        }
        binding.blockShipment.setConfiguration(BlockShipmentView.BlockShipmentConfiguration(item.blockShipment, listener))
    }
}
