/*
 * Supplies the one row kind used by the onboarding pager. Its createViewHolder inflates
 * OnboardingItemBinding without attaching it and wraps it in OnboardingItemViewHolder together
 * with the pager handler.
 */
package sk.rentano.slovenskaposta.screens.onboarding.fragments.onBoarding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.OnboardingItemBinding
import onboarding.OnboardingItemViewHolder
import onboarding.OnboardingPagerHandler

enum class OnboardingViewPagerAdapterRowType : RowType<OnboardingPagerHandler> {
    ONBOARDING_ITEM {
        override fun createViewHolder(
            parent: ViewGroup, viewType: Int, handler: OnboardingPagerHandler
        ): BaseViewHolder<*, *, *> {
            // With a single constant, every pager page is built by this path whatever viewType is
            // passed.
            return OnboardingItemViewHolder(
                OnboardingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                handler
            )
        }
    }
}
