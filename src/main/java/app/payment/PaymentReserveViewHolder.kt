/*
 * Shows a PaymentReserveRow in a PaymentReserveView and reports the user's selection back through
 * the adapter's PaymentHandler.
 */
package app.payment

import app.base.BaseViewHolder
import app.payment.PaymentAdapter.Row.PaymentReserveRow
import app.ui.binding.PaymentReserveBinding
import sk.rentano.slovenskaposta.data.resultBodies.EphReserveItem
import sk.rentano.slovenskaposta.widgets.payment.PaymentReserveView

class PaymentReserveViewHolder(binding: PaymentReserveBinding, handler: PaymentHandler) :
        BaseViewHolder<PaymentReserveBinding, PaymentHandler, PaymentReserveRow>(binding = binding, handler = handler) {

    override fun bind(item: PaymentReserveRow) {

        // A new listener is created on each bind. It forwards the selected EphReserveItem to
        // handler.onReserveItemSelected, so a recycled view reports to the same handler and the
        // holder keeps no selection state.
        val listener = object : PaymentReserveView.ReserveListener {

            override fun onItemSelected(ephReserveItem: EphReserveItem) {

                handler.onReserveItemSelected(ephReserveItem)

            }

        }

        binding
                .paymentReserveView
                .setConfiguration(PaymentReserveView.PaymentReserveConfiguration(item.getReserveItem(), listener))

    }

}
