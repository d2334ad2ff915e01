/*
 * Binds the payment row. The row's current payment type configures the payment view, and each type
 * the user picks is relayed unchanged to onPaymentTypeChanged.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentPaymentRow
import app.ui.binding.NewShipmentPaymentBinding
import sk.rentano.slovenskaposta.data.models.EphPaymentType
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentPaymentView

class PaymentBinder(binding: NewShipmentPaymentBinding, handler: NewShipmentHandler) :
        BaseViewHolder<NewShipmentPaymentBinding, NewShipmentHandler, ShipmentPaymentRow>(binding, handler) {

    override fun bind(item: ShipmentPaymentRow) {
        // The listener is rebuilt on every bind, so the view always holds one that is tied to this
        // holder's handler.
        val listener = object : NewShipmentPaymentView.ShipmentPaymentListener {
            override fun onPaymentTypeSelected(ephPaymentType: EphPaymentType) {
                handler.onPaymentTypeChanged(ephPaymentType)
            }
        }
        binding.paymentView.configuration = NewShipmentPaymentView.NewShipmentPaymentConfiguration(item.ephPaymentType, listener)
    }
}
