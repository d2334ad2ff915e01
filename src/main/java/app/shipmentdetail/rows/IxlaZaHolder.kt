package app.shipmentdetail.rows

import android.view.View
import app.base.BaseViewHolder
import app.ui.binding.IxlaZaBinding

import sk.rentano.slovenskaposta.data.resultBodies.EckStatus
import sk.rentano.slovenskaposta.widgets.ixlaZa.IxlaZaView

class IxlaZaHolder(
    binding: IxlaZaBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<IxlaZaBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.IxlaZaRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.IxlaZaRow) {
        val listener = object : IxlaZaView.IxlaZaListener {
            override fun onAction() {
                handler.onIxlaZaClick(item.shipment)
            }

        }

        // Without an eck result body, or with a status getEckStatusByStatus does not map,
        // configuration is not assigned and the view is hidden instead of showing its previous one.
        binding.procedureView.visibility = View.GONE
        item.shipment.eck?.let { body ->
            EckStatus.getEckStatusByStatus(body.status)?.let { status ->
                binding.procedureView.configuration = IxlaZaView.IxlaZaConfiguration(status, listener)
                binding.procedureView.visibility = View.VISIBLE
            }
        }
    }
}
