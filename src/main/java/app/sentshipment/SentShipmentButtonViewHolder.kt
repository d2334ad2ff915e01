/*
 * Binds a button row: the button's type comes from the row, its clicks reach the handler's
 * onButtonClick with the type, and its loading state follows isLoading.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.ButtonBinding
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView

class SentShipmentButtonViewHolder(
        binding: ButtonBinding,
        handler: SentShipmentDetailHandler
) : BaseViewHolder<ButtonBinding, SentShipmentDetailHandler, SentShipmentDetailAdapter.SentShipmentDetailRow.ButtonRow>(binding, handler) {

    override fun bind(item: SentShipmentDetailAdapter.SentShipmentDetailRow.ButtonRow) {
        // Made anew on every bind, so a recycled holder forwards clicks of the row it now shows.
        val buttonListener = object : ButtonView.ButtonListener {
            override fun onButtonClick(type: ButtonView.ButtonType) {
                handler.onButtonClick(type)
            }
        }

        binding.button.configuration = ButtonView.ButtonConfiguration(item.type, listener = buttonListener)
        // Set on every bind, so a recycled holder takes the current row's flag instead of keeping
        // the previous one.
        binding.button.setupLoading(item.isLoading)
    }

}
