/*
 * Shows a PaymentInfoRow by passing its info text and amount to the bound PaymentInfoView as one
 * configuration.
 */
package app.payment

import app.base.BaseViewHolder
import app.payment.PaymentAdapter.Row.PaymentInfoRow
import app.ui.binding.PaymentInfoBinding
import sk.rentano.slovenskaposta.widgets.payment.PaymentInfoView

class PaymentInfoViewHolder(binding: PaymentInfoBinding, handler: PaymentHandler) :
        BaseViewHolder<PaymentInfoBinding, PaymentHandler, PaymentInfoRow>(binding = binding, handler = handler) {

    override fun bind(item: PaymentInfoRow) {

        // A new configuration is built on every bind, so a recycled view gets the new row's data.
        binding
                .paymentInfoView
                .setConfiguration(PaymentInfoView.PaymentInfoConfiguration(item.getInfo(), item.getAmount()))

    }

}
