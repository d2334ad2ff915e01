/*
 * Declares the callbacks that the new-shipment row binders use to report user edits to one
 * receiver, which each binder takes in its constructor. Every method has a default body, so an
 * implementation overrides only the events it needs, and any event it leaves alone is silently
 * dropped.
 */
package app.newshipment

import sk.rentano.slovenskaposta.data.models.EphPaymentType
import sk.rentano.slovenskaposta.data.resultBodies.CodType
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentKindView
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentPostageView
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSwitchView
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.ShipmentDeliveryType

interface NewShipmentHandler {

    fun onDeliveryTypeChanged(deliveryType: ShipmentDeliveryType) {}

    fun onProductKindChanged(product: EphShipmentProduct, kindType: NewShipmentKindView.ShipmentKindType) {}

    fun onSenderEdited() {}

    fun onPostageTypeChanged(postageType: NewShipmentPostageView.ShipmentPostageType, checked: Boolean) {}

    fun onPaymentTypeChanged(ephPaymentType: EphPaymentType) {}

    /**
     * The size callbacks take nullable values, so an implementation must accept null for each
     * dimension.
     */
    fun onLengthChanged(length: Double?) {}

    fun onWidthChanged(width: Double?) {}

    fun onHeightChanged(height: Double?) {}

    /**
     * Unlike the other numeric callbacks, this one takes a non-null Double, so a caller must
     * always supply a number.
     */
    fun onDeclaredValueChanged(value: Double) {}

    fun onAccountNumberChanged(accountNumber: String?) {}

    fun onVariableSymbolChanged(variableSymbol: String?) {}

    /**
     * This is the only method that returns a value. By default it returns null for every field.
     */
    fun getLabelInputValue(labelInputField: LabelInputField): String? = null

    fun onLabelInputTextChanged(labelInputField: LabelInputField, text: String?) {}

    fun onLabelInputChanged(labelInputField: LabelInputField) {}

    fun onCodTypeChanged(codType: CodType) {}

    fun onCashAmountChanged(amount: Double?) {}

    fun onSwitchChanged(switchType: NewShipmentSwitchView.ShipmentSwitchType, enabled: Boolean) {}
}
