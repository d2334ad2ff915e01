/*
 * Shows a PaymentPriceRow by passing its amount and VAT type to the bound PaymentPriceView as one
 * configuration.
 */
package app.payment

import app.base.BaseViewHolder
import app.payment.PaymentAdapter.Row.PaymentPriceRow
import app.ui.binding.PaymentPriceBinding
import sk.rentano.slovenskaposta.widgets.payment.PaymentPriceView

class PaymentPriceViewHolder(binding: PaymentPriceBinding, handler: PaymentHandler) :
        BaseViewHolder<PaymentPriceBinding, PaymentHandler, PaymentPriceRow>(binding = binding, handler = handler) {

    override fun bind(item: PaymentPriceRow) {

        // A new configuration is built on every bind, so a recycled view gets the current row's
        // values.
        binding
                .priceView
                .setConfiguration(PaymentPriceView.PaymentPriceConfiguration(item.getAmount(), item.getVat()))

    }

}
