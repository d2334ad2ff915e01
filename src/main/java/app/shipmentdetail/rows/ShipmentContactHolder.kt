/*
 * Binds a ReceiverInfoRow into the contact view, always as ContactType.ADDRESSEE with the row's
 * receiver, so the contact type never changes with the row.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.ShipmentContactBinding

import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentContactView

class ShipmentContactHolder(
    binding: ShipmentContactBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<ShipmentContactBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.ReceiverInfoRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.ReceiverInfoRow) {
        binding.contactView.configuration = ShipmentContactView.ShipmentContactConfiguration(ShipmentContactView.ContactType.ADDRESSEE, item.receiver)
    }
}
