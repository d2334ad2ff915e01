package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.ActionsBinding

import sk.rentano.slovenskaposta.data.models.TorvaRex
import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentActionsView

class ShipmentActionsHolder(
    binding: ActionsBinding,
    handler: ProlongViewModelBase
) : BaseViewHolder<ActionsBinding, ProlongViewModelBase, ShipmentDetailAdapter.Row.ActionsRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.ActionsRow) {
        // Rebuilt on every bind; the view supplies shipmentId to each callback, and all but
        // onChangeTypesSelected pass false to the handler.
        val listener = object : ReceivedShipmentActionsView.ReceivedShipmentActionsListener {
            override fun onProlong(shipmentId: String) {
                handler.prolong(shipmentId, false)
            }

            override fun onChangeTime(shipmentId: String) {
                handler.changeTime(shipmentId, false)
            }

            override fun onChangeDay(shipmentId: String) {
                handler.changeDay(shipmentId, false)
            }

            override fun onRedeliver(shipmentId: String) {
                handler.redeliver(shipmentId, false)
            }

            override fun onChangeTypesSelected(shipmentId: String, shipmentChanges: List<TorvaRex>) {
                handler.changeTypes(shipmentId, shipmentChanges)
            }

        }
        // The row's shipmentId, changes and listener are handed over together in one
        // configuration.
        binding.actionsView.configuration = ReceivedShipmentActionsView.ReceivedShipmentActionsConfiguration(item.shipmentId, item.changes, listener)
    }
}
