/*
 * Binds a small selectable tile for one FilterItem and forwards its taps to the
 * PostsFilterListener, calling onFilterChanged before onFilterSelected.
 */
package filters

import app.base.BaseViewHolder
import app.ui.binding.FilterTileBinding2
import sk.rentano.slovenskaposta.data.models.FilterItem
import sk.rentano.slovenskaposta.widgets.filter.FilterSmallTileView

class SmallTileViewHolder(binding: FilterTileBinding2, handler: PostsFilterListener) :
    BaseViewHolder<FilterTileBinding2, PostsFilterListener, PostsFilterAdapter.Item.FilterRow>(binding, handler) {

    /**
     * A tap first lets the list redraw the tile, then reports the choice.
     */
    override fun bind(item: PostsFilterAdapter.Item.FilterRow) {
        val listener = object : FilterSmallTileView.SmallTileListener {
            override fun onItemSelected(filterItem: FilterItem) {
                // Both callbacks receive the same FilterItem that the tile reports. A listener
                // that overrides neither gets nothing, because both default to empty.
                handler.onFilterChanged(filterItem)
                handler.onFilterSelected(filterItem)
            }
        }
        binding.tile.setConfiguration(FilterSmallTileView.FilterSmallTileConfiguration(item.filterItem, listener))
    }
}
