/*
 * Binds a title row of the onboarding list by setting the string resource named by the row on the
 * title text.
 */
package onboarding

import adapters.OnboardingItemsAdapter
import app.base.BaseViewHolder
import app.ui.binding.TitleTextBinding

class TitleViewHolder(binding: TitleTextBinding, handler: OnboardingRowHandler) :
    BaseViewHolder<TitleTextBinding, OnboardingRowHandler, OnboardingItemsAdapter.Row.Title>(binding, handler) {

    override fun bind(item: OnboardingItemsAdapter.Row.Title) {
        binding.titleText.setText(item.textResId)
    }
}
