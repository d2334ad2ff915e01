/*
 * Binds the cash-on-delivery row. The row's COD type, amount, reference, note, error, cash flag
 * and properties are put into the cash view, and each edit the view reports is relayed to
 * NewShipmentHandler. The binder holds no state between binds.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentDeliveryCashRow
import app.ui.binding.NewShipmentDeliveryCashBinding
import sk.rentano.slovenskaposta.data.resultBodies.CodType
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentDeliveryCashView
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentPostageView

class DeliveryCashBinder(binding: NewShipmentDeliveryCashBinding, handler: NewShipmentHandler) :
        BaseViewHolder<NewShipmentDeliveryCashBinding, NewShipmentHandler, ShipmentDeliveryCashRow>(binding, handler) {

    override fun bind(item: ShipmentDeliveryCashRow) {
        // Each view callback maps to exactly one handler method. Several of the names differ, so
        // look up a view event in the handler under its forwarded name.
        val listener = object : NewShipmentDeliveryCashView.Listener {
            override fun onAmountChanged(amount: Double?) {
                handler.onCashAmountChanged(amount)
            }

            // A cleared field goes through the general onLabelInputChanged. SizeBinder uses the
            // same method when a field loses focus, so only the field argument tells which input
            // it was.
            override fun onFieldCleared(labelInputField: LabelInputField) {
                handler.onLabelInputChanged(labelInputField)
            }

            override fun onVariableSymbolChanged(variableSymbol: String?) {
                handler.onVariableSymbolChanged(variableSymbol)
            }

            // The view's IBAN value reaches the handler as the account number, and a null value
            // passes through unchanged.
            override fun onIbanChanged(iban: String?) {
                handler.onAccountNumberChanged(iban)
            }

            override fun onPostageChanged(postageType: NewShipmentPostageView.ShipmentPostageType, checked: Boolean) {
                handler.onPostageTypeChanged(postageType, checked)
            }

            override fun onCodTypeChanged(codType: CodType) {
                handler.onCodTypeChanged(codType)
            }
        }

        // The arguments are positional, so their order must match the configuration's constructor.
        // If two of them share a type, swapping them would still compile but would show the wrong
        // value.
        binding.deliveryCashView.configuration = NewShipmentDeliveryCashView.NewShipmentDeliveryCashConfiguration(
                item.validateEphShipment,
                item.codType,
                item.cashAmount,
                item.reference,
                item.note,
                item.deliveryCashError,
                item.cashEnabled,
                item.properties,
                listener
        )
    }
}
