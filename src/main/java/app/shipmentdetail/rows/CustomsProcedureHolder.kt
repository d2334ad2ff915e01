package app.shipmentdetail.rows

import android.view.View
import app.base.BaseViewHolder
import app.ui.binding.CustomsProcedureStatusBinding

import sk.rentano.slovenskaposta.data.resultBodies.EckStatus
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureView

class CustomsProcedureHolder(
    binding: CustomsProcedureStatusBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<CustomsProcedureStatusBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.CustomsProcedureRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.CustomsProcedureRow) {
        val listener = object : CustomsProcedureView.CustomsProcedureListener {
            override fun onAction() {
                handler.onCustomsProcedureClick(item.shipment)
            }

        }

        // Without an eck result body, or with a status getEckStatusByStatus does not map,
        // configuration is not assigned and the view is hidden instead of showing its previous one.
        binding.procedureView.visibility = View.GONE
        item.shipment.eck?.let { body ->
            EckStatus.getEckStatusByStatus(body.status)?.let { status ->
                binding.procedureView.configuration = CustomsProcedureView.CustomsProcedureConfiguration(status, listener)
                binding.procedureView.visibility = View.VISIBLE
            }
        }
    }
}
