/*
 * Binds the shipment-kind row. The row's product, properties and services configure the kind view,
 * and a selected kind is relayed to NewShipmentHandler with both the product and the kind type.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentKindRow
import app.ui.binding.NewShipmentKindBinding
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentKindView

class KindBinder(binding: NewShipmentKindBinding, handler: NewShipmentHandler) :
        BaseViewHolder<NewShipmentKindBinding, NewShipmentHandler, ShipmentKindRow>(binding, handler) {

    override fun bind(item: ShipmentKindRow) {
        val listener = object : NewShipmentKindView.ShipmentKindListener {
            override fun onKindSelected(product: EphShipmentProduct, shipmentKindType: NewShipmentKindView.ShipmentKindType) {
                handler.onProductKindChanged(product, shipmentKindType)
            }
        }
        // The argument order follows the configuration's parameters, with the listener last, as in
        // the other binders.
        binding.shipmentKindView.configuration = NewShipmentKindView.NewShipmentKindConfiguration(
                item.product,
                item.properties,
                item.services,
                listener
        )
    }
}
