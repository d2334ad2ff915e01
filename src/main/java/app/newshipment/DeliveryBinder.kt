/*
 * Binds the delivery-type row to its view and relays the user's choice of delivery type to
 * NewShipmentHandler. Each bind builds a new listener and gives it to the view, together with the
 * row's current type, in one configuration object.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentDeliveryRow
import app.ui.binding.NewShipmentDeliveryBinding
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentDeliveryView
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.ShipmentDeliveryType

class DeliveryBinder(binding: NewShipmentDeliveryBinding, handler: NewShipmentHandler) :
        BaseViewHolder<NewShipmentDeliveryBinding, NewShipmentHandler, ShipmentDeliveryRow>(binding, handler) {

    override fun bind(item: ShipmentDeliveryRow) {
        // A new listener is made on every bind and keeps no state of its own. It only relays the
        // event.
        val listener = object : NewShipmentDeliveryView.ShipmentDeliveryListener {
            override fun onDeliveryTypeSelected(type: ShipmentDeliveryType) {
                handler.onDeliveryTypeChanged(type)
            }
        }
        binding.deliveryView.configuration = NewShipmentDeliveryView.NewShipmentDeliveryConfiguration(item.deliveryType, listener)
    }
}
