/*
 * Holder for DelimiterMarginRow. The row carries no data, so bind sets nothing and the view keeps
 * whatever its layout defines.
 */
package app.payment

import app.base.BaseViewHolder
import app.payment.PaymentAdapter.Row
import app.ui.binding.SpacerBinding

class DelimiterViewHolder(binding: SpacerBinding, handler: PaymentHandler) :
        BaseViewHolder<SpacerBinding, PaymentHandler, Row.DelimiterMarginRow>(binding = binding, handler = handler) {

    override fun bind(item: Row.DelimiterMarginRow) {



    }

}
