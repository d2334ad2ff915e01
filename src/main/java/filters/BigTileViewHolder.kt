package filters

import app.base.BaseViewHolder
import app.ui.binding.FilterTileBinding
import sk.rentano.slovenskaposta.widgets.filter.FilterBigTileView

/**
 * An active filter shown in the strip; it is changed through the filter screen, so a tap does
 * nothing here.
 */
class BigTileViewHolder(binding: FilterTileBinding, handler: PostsFilterListener) :
    BaseViewHolder<FilterTileBinding, PostsFilterListener, PostsFilterAdapter.Item.ActiveFilterRow>(binding, handler) {

    override fun bind(item: PostsFilterAdapter.Item.ActiveFilterRow) {
        val listener = object : FilterBigTileView.BigTileListener {
            override fun onClick() {}
        }
        binding.tile.setConfiguration(FilterBigTileView.FilterBigTileConfiguration(item.filter, listener))
    }
}
