/*
 * Shows a shipment's sender by configuring the contact view with the SENDER contact type and the
 * item's sender data.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.ShipmentContactBinding
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentContactView

class SenderInfoRow(
    binding: ShipmentContactBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<ShipmentContactBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.SenderInfoRowItem>(binding, handler) {

    /**
     * Each bind builds a new configuration, so a reused holder shows only the current item's
     * sender.
     */
    override fun bind(item: ShipmentDetailAdapter.Row.SenderInfoRowItem) {
        binding.contactView.setConfiguration(
            ShipmentContactView.ShipmentContactConfiguration(
                type = ShipmentContactView.ContactType.SENDER,
                contact = item.sender
            )
        )
    }
}
