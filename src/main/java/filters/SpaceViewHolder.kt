/*
 * Binds a horizontal gap in the filter tile strip. Its size comes only from the row's SpaceSize,
 * and this holder does not use the listener.
 */
package filters

import app.base.BaseViewHolder
import app.ui.binding.HorizontalSpaceBinding
import sk.rentano.slovenskaposta.widgets.common.space.HorizontalSpaceView

class SpaceViewHolder(binding: HorizontalSpaceBinding, handler: PostsFilterListener) :
    BaseViewHolder<HorizontalSpaceBinding, PostsFilterListener, PostsFilterAdapter.Item.SpaceRow>(binding, handler) {

    override fun bind(item: PostsFilterAdapter.Item.SpaceRow) {
        binding.spaceView.setConfiguration(HorizontalSpaceView.SpaceConfiguration(item.spaceSize))
    }
}
