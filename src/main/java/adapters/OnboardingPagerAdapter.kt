/*
 * Adapter for the onboarding pager pages: each Page carries an onboarding item and a language,
 * setItems swaps the whole list, and every page reports the one ONBOARDING_ITEM view type.
 */
package adapters

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import onboarding.OnboardingPagerHandler
import sk.rentano.slovenskaposta.data.models.Language
import sk.rentano.slovenskaposta.screens.onboarding.fragments.onBoarding.adapters.OnboardingViewPagerAdapterRowType
import sk.rentano.slovenskaposta.widgets.onboarding.OnboardingItemView.OnboardingItem

@SuppressLint("NotifyDataSetChanged")
class OnboardingPagerAdapter(
    handler: OnboardingPagerHandler
) : BaseListAdapter<OnboardingPagerAdapter.PagerItem, OnboardingPagerHandler, OnboardingViewPagerAdapterRowType>(handler) {

    sealed class PagerItem {
        class Page(val item: OnboardingItem, val language: Language) : PagerItem()
    }

    override fun getRowTypes() = OnboardingViewPagerAdapterRowType.values()

    /**
     * Replaces the whole list and redraws every page.
     */
    fun setItems(newItems: List<PagerItem>) {
        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // With Page the only subclass, each position yields the same ordinal; a new subclass needs
        // its own branch here.
        return when (items[position]) {
            is PagerItem.Page -> OnboardingViewPagerAdapterRowType.ONBOARDING_ITEM.ordinal
        }
    }
}
