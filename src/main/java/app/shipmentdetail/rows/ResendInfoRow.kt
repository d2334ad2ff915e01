/*
 * Binds the row that lists resend changes: it hands the item's changes to the embedded view along
 * with a listener. The listener forwards the view's actions and its requests to fill post office
 * texts to the shared row handler.
 */
package app.shipmentdetail.rows

import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseViewHolder
import app.ui.binding.ReceivedShipmentResendInfoBinding
import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentResendInfoView

class ResendInfoRow(
    binding: ReceivedShipmentResendInfoBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<ReceivedShipmentResendInfoBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.ResendInfoRowItem>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.ResendInfoRowItem) {
        binding.view.setConfiguration(
            ReceivedShipmentResendInfoView.ReceivedShipmentResendInfoConfiguration(
                changes = item.changes,
                listener = object : ReceivedShipmentResendInfoView.ResendInfoListener {
                    // Forwards the action, its optional value and its parameters to the handler
                    // unchanged, so null values and parameters pass through as they are.
                    override fun onAction(
                        action: String,
                        value: String?,
                        params: Map<String, String>?
                    ) {
                        handler.onChangeAction(action, value, params)
                    }

                    // The view supplies an id and three text views, and the handler fills them.
                    override fun bindTexts(
                        id: String,
                        title: AppCompatTextView,
                        name: AppCompatTextView,
                        address: AppCompatTextView
                    ) {
                        handler.bindPostOffice(id, title, name, address)
                    }
                }
            )
        )
    }
}
