/*
 * List adapter for onboarding rows: setItems replaces the whole content, and getItemViewType maps
 * each Row subclass (a title string resource, an info item or a space) to an
 * OnboardingAdapterRowType ordinal.
 */
package adapters

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import app.base.BaseListAdapter
import onboarding.OnboardingRowHandler
import sk.rentano.slovenskaposta.screens.onboarding.fragments.onBoarding.adapters.OnboardingAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.onboarding.OnboardingInfoView.OnboardingInfo

@SuppressLint("NotifyDataSetChanged")
class OnboardingItemsAdapter(
    handler: OnboardingRowHandler
) : BaseListAdapter<OnboardingItemsAdapter.Row, OnboardingRowHandler, OnboardingAdapterRowType>(handler) {

    sealed class Row {
        /**
         * textResId must be a string resource id, as the StringRes annotation checks.
         */
        class Title(@StringRes val textResId: Int) : Row()
        class Info(val info: OnboardingInfo) : Row()
        class Space(val spaceSize: SpaceSize) : Row()
    }

    override fun getRowTypes() = OnboardingAdapterRowType.values()

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setItems(newItems: List<Row>) {
        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed Row, so a new subclass fails to compile until it
        // is given a type here.
        return when (items[position]) {
            is Row.Title -> OnboardingAdapterRowType.TITLE.ordinal
            is Row.Info -> OnboardingAdapterRowType.ON_BOARDING_INFO_ITEM.ordinal
            is Row.Space -> OnboardingAdapterRowType.SPACE.ordinal
        }
    }
}
