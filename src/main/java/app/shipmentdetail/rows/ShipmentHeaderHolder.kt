/*
 * Fills a HeaderRow's header view from two row fields, shipment and postOffice, combined into one
 * ShipmentConfiguration. No listener or handler callback is wired here.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.ReceivedShipmentHeaderBinding

import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentHeaderView

class ShipmentHeaderHolder(
    binding: ReceivedShipmentHeaderBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<ReceivedShipmentHeaderBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.HeaderRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.HeaderRow) {
        binding.headerView.configuration = ReceivedShipmentHeaderView.ShipmentConfiguration(item.shipment, item.postOffice)
    }
}
