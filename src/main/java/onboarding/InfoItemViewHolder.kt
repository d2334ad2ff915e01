/*
 * Binds one onboarding info row by passing its info to OnboardingInfoView. The row reports nothing
 * back to its handler.
 */
package onboarding

import adapters.OnboardingItemsAdapter
import app.base.BaseViewHolder
import app.ui.binding.OnboardingInfoBinding
import sk.rentano.slovenskaposta.widgets.onboarding.OnboardingInfoView

class InfoItemViewHolder(binding: OnboardingInfoBinding, handler: OnboardingRowHandler) :
    BaseViewHolder<OnboardingInfoBinding, OnboardingRowHandler, OnboardingItemsAdapter.Row.Info>(binding, handler) {

    override fun bind(item: OnboardingItemsAdapter.Row.Info) {
        binding.infoView.configuration = OnboardingInfoView.OnboardingInfoConfiguration(item.info)
    }
}
