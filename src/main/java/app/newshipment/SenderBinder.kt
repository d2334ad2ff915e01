/*
 * Binds the sender row. The view shows the row's contact, and a tap on the sender is relayed as
 * onSenderEdited. That event carries no arguments, so it does not name the contact that was
 * tapped.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentSenderRow
import app.ui.binding.NewShipmentSenderBinding
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSenderView

class SenderBinder(binding: NewShipmentSenderBinding, handler: NewShipmentHandler) :
        BaseViewHolder<NewShipmentSenderBinding, NewShipmentHandler, ShipmentSenderRow>(binding, handler) {

    override fun bind(item: ShipmentSenderRow) {
        val listener = object : NewShipmentSenderView.SenderListener {
            override fun onSenderClicked() {
                handler.onSenderEdited()
            }

        }
        binding.senderView.configuration = NewShipmentSenderView.NewShipmentSenderConfiguration(item.contact, listener)
    }
}
