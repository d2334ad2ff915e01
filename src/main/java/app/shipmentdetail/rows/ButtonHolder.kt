/*
 * Renders a ButtonRow as a button whose clicks go back to the shared ShipmentDetailRowHandler with
 * the clicked ButtonType, so the handler decides what a click does.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.ButtonBinding

import sk.rentano.slovenskaposta.widgets.common.button.ButtonView

class ButtonHolder(
    binding: ButtonBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<ButtonBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.ButtonRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.ButtonRow) {
        // A new listener is created on each bind, and it forwards only the type, not the row.
        val listener = object : ButtonView.ButtonListener {
            override fun onButtonClick(type: ButtonView.ButtonType) {
                handler.onButtonClick(type)
            }
        }

        binding.button.configuration = ButtonView.ButtonConfiguration(item.buttonType, listener = listener)
        // Called after the configuration is assigned, with item.enabled as its argument.
        binding.button.setupLoading(item.enabled)
    }
}
