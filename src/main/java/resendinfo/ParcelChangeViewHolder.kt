package resendinfo

import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseViewHolder
import app.ui.binding.ParcelChangeBinding
import sk.rentano.slovenskaposta.data.resultBodies.ParcelChangeResultBody
import sk.rentano.slovenskaposta.widgets.resend.ResendInfoView

class ParcelChangeViewHolder(binding: ParcelChangeBinding, handler: ResendInfoCallback) :
    BaseViewHolder<ParcelChangeBinding, ResendInfoCallback, ResendInfoAdapter.Item.ChangeItem>(binding, handler) {

    override fun bind(item: ResendInfoAdapter.Item.ChangeItem) {
        val listener = object : ResendInfoView.ResendInfoListener {
            // A change without a type names no action, so nothing is reported.
            override fun onResend(type: String?, redirectTo: String?, params: Map<String, String>) {
                type?.let { handler.onAction(it, redirectTo, params) }
            }

            // The redirect target is a post office id; the handler fills the texts from it.
            override fun showRedirect(redirectTo: String, titleText: AppCompatTextView, footerText: AppCompatTextView, subtitleText: AppCompatTextView) {
                handler.bindTexts(redirectTo, titleText, footerText, subtitleText)
            }

            override fun buildParams(change: ParcelChangeResultBody): Map<String, String> = handler.buildReadonlyFields(change)
        }
        binding.resendInfoView.configuration = ResendInfoView.ResendInfoConfiguration(item.change, listener)
    }
}
