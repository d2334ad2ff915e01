/*
 * Binds a space row of the onboarding list, sizing the SpaceView only from the row's spaceSize.
 * This holder does not use the handler.
 */
package onboarding

import adapters.OnboardingItemsAdapter
import app.base.BaseViewHolder
import app.ui.binding.SpaceBinding
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

class SpaceViewHolder(binding: SpaceBinding, handler: OnboardingRowHandler) :
    BaseViewHolder<SpaceBinding, OnboardingRowHandler, OnboardingItemsAdapter.Row.Space>(binding, handler) {

    override fun bind(item: OnboardingItemsAdapter.Row.Space) {
        binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(item.spaceSize))
    }
}
