/*
 * Binds one onboarding pager page by passing the page's item and language together to
 * OnboardingItemView in a single configuration. The page sends nothing back to its handler.
 */
package onboarding

import adapters.OnboardingPagerAdapter
import app.base.BaseViewHolder
import app.ui.binding.OnboardingItemBinding
import sk.rentano.slovenskaposta.widgets.onboarding.OnboardingItemView

class OnboardingItemViewHolder(binding: OnboardingItemBinding, handler: OnboardingPagerHandler) :
    BaseViewHolder<OnboardingItemBinding, OnboardingPagerHandler, OnboardingPagerAdapter.PagerItem.Page>(binding, handler) {

    override fun bind(item: OnboardingPagerAdapter.PagerItem.Page) {
        binding.onboardingItem.configuration = OnboardingItemView.OnboardingItemConfiguration(item.item, item.language)
    }
}
