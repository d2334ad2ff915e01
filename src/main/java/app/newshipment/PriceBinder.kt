/*
 * Shows the price row from the row's product and payment type. The view gets no listener, so this
 * row never reports anything to the handler, even though the base class holds one.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentPriceRow
import app.ui.binding.NewShipmentPriceBinding
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentPriceView

class PriceBinder(binding: NewShipmentPriceBinding, handler: NewShipmentHandler) :
        BaseViewHolder<NewShipmentPriceBinding, NewShipmentHandler, ShipmentPriceRow>(binding, handler) {

    override fun bind(item: ShipmentPriceRow) {
        binding.priceView.configuration = NewShipmentPriceView.NewShipmentPriceConfiguration(item.product, item.ephPaymentType)
    }
}
