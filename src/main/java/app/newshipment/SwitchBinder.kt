/*
 * Binds a switch row. The row says which switch it is and whether it is on, and any toggle is
 * relayed to NewShipmentHandler with that switch type. This lets one handler method serve all
 * switch rows bound here.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentSwitchRow
import app.ui.binding.ShipmentSwitchBinding
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSwitchView

class SwitchBinder(binding: ShipmentSwitchBinding, handler: NewShipmentHandler) :
        BaseViewHolder<ShipmentSwitchBinding, NewShipmentHandler, ShipmentSwitchRow>(binding, handler) {

    override fun bind(item: ShipmentSwitchRow) {
        val listener = object : NewShipmentSwitchView.NewShipmentSwitchListener {
            override fun onSwitchChanged(switchType: NewShipmentSwitchView.ShipmentSwitchType, enabled: Boolean) {
                handler.onSwitchChanged(switchType, enabled)
            }
        }
        binding.switchView.configuration = NewShipmentSwitchView.NewShipmentSwitchConfiguration(item.switchType, item.enabled, listener)
    }
}
