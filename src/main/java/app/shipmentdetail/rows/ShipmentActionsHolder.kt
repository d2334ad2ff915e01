/*
 * Wires the actions view for an ActionsRow. The row's shipmentId and changes go into the
 * configuration, and each action the view reports is forwarded to the handler. Four actions open a
 * screen for the given shipment id, with false as the second argument. The change-type selection
 * instead passes the chosen ParcelChange list to showResendOptions.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.ActionsBinding

import sk.rentano.slovenskaposta.data.models.ParcelChange
import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentActionsView

class ShipmentActionsHolder(
    binding: ActionsBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<ActionsBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.ActionsRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.ActionsRow) {
        // Every callback uses the shipment id the view hands back, not item.shipmentId.
        val listener = object : ReceivedShipmentActionsView.ReceivedShipmentActionsListener {
            override fun onProlong(shipmentId: String) {
                handler.openProlong(shipmentId, false)
            }

            override fun onChangeTime(shipmentId: String) {
                handler.openChangeTime(shipmentId, false)
            }

            override fun onChangeDay(shipmentId: String) {
                handler.openChangeDay(shipmentId, false)
            }

            override fun onRedeliver(shipmentId: String) {
                handler.openRedelivery(shipmentId, false)
            }

            override fun onChangeTypesSelected(shipmentId: String, shipmentChanges: List<ParcelChange>) {
                handler.showResendOptions(shipmentId, shipmentChanges)
            }

        }
        binding.actionsView.configuration = ReceivedShipmentActionsView.ReceivedShipmentActionsConfiguration(item.shipmentId, item.changes, listener)
    }
}
