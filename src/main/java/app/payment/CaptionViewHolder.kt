/*
 * Shows a CaptionRow by handing its Int value to the bound CaptionView as a new configuration.
 */
package app.payment

import app.base.BaseViewHolder
import app.payment.PaymentAdapter.Row
import app.ui.binding.CaptionBinding
import sk.rentano.slovenskaposta.widgets.common.text.CaptionView

class CaptionViewHolder(binding: CaptionBinding, handler: PaymentHandler) :
        BaseViewHolder<CaptionBinding, PaymentHandler, Row.CaptionRow>(binding = binding, handler = handler) {

    override fun bind(item: Row.CaptionRow) {

        // The Int is passed unchanged. CaptionView decides how it is turned into text.
        binding
            .caption
            .setConfiguration(
                CaptionView.CaptionConfiguration(
                    item.getValue()
                )
            )

    }

}
