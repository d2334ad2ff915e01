/*
 * Shows a SpaceRow by configuring the bound SpaceView with the row's SpaceSize.
 */
package app.payment

import app.base.BaseViewHolder
import app.payment.PaymentAdapter.Row.SpaceRow
import app.ui.binding.SpaceBinding
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

class SpaceViewHolder(binding: SpaceBinding, handler: PaymentHandler) :
        BaseViewHolder<SpaceBinding, PaymentHandler, SpaceRow>(binding = binding, handler = handler) {

    override fun bind(item: SpaceRow) {

        // A new configuration is built on each bind, so a recycled view takes the new row's size.
        binding
                .spaceView
                .setConfiguration(SpaceView.SpaceConfiguration(item.getSpaceSize()))

    }

}
