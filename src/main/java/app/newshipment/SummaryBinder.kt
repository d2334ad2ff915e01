/*
 * Shows the summary row from the row's product, properties and services, the same three inputs
 * that the kind row uses. The view is display-only and has no callback to the handler.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentSummaryRow
import app.ui.binding.NewShipmentSummaryBinding
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSummaryView

class SummaryBinder(binding: NewShipmentSummaryBinding, handler: NewShipmentHandler) :
        BaseViewHolder<NewShipmentSummaryBinding, NewShipmentHandler, ShipmentSummaryRow>(binding, handler) {

    override fun bind(item: ShipmentSummaryRow) {
        binding.summaryView.configuration = NewShipmentSummaryView.NewShipmentSummaryConfiguration(
                item.product, item.properties, item.services
        )
    }
}
