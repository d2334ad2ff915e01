/*
 * Fills a contact view from the row's contact type, contact and post office. It is display-only,
 * with no listener, and it uses the contact view from the shipment package rather than one from
 * the new-shipment package.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentContactRow
import app.ui.binding.ShipmentContactBinding
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentContactView

class ShipmentContactBinder(binding: ShipmentContactBinding, handler: NewShipmentHandler) :
        BaseViewHolder<ShipmentContactBinding, NewShipmentHandler, ShipmentContactRow>(binding, handler) {

    override fun bind(item: ShipmentContactRow) {
        binding.contactView.configuration = ShipmentContactView.ShipmentContactConfiguration(
                item.contactType, item.contact, item.postOffice
        )
    }
}
