/*
 * Renders a gap row by passing the item's SpaceSize to a SpaceView. Nothing is reported to the
 * callback, which only satisfies the base class.
 */
package resendinfo

import app.base.BaseViewHolder
import app.ui.binding.SpaceBinding
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

class SpaceViewHolder(binding: SpaceBinding, handler: ResendInfoCallback) :
    BaseViewHolder<SpaceBinding, ResendInfoCallback, ResendInfoAdapter.Item.SpaceItem>(binding, handler) {

    override fun bind(item: ResendInfoAdapter.Item.SpaceItem) {
        binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(item.spaceSize))
    }
}
