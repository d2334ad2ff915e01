/*
 * Drives a RecyclerView of filter tiles from a single items list. Each Item subtype maps to a
 * FilterTilesAdapterRowType through its ordinal. Replacing items redraws everything. updateItem
 * and clearSelection instead change the isActive flags of FilterItem objects in place, so whoever
 * holds those same objects sees the change as well.
 */
package filters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import sk.rentano.slovenskaposta.data.models.Filter
import sk.rentano.slovenskaposta.data.models.FilterItem
import sk.rentano.slovenskaposta.screens.filter.fragments.filter.adapters.FilterTilesAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize

/**
 * Horizontal strip of filter tiles: a FilterRow is a selectable item tile, an ActiveFilterRow shows
 * a whole active filter.
 */
@SuppressLint("NotifyDataSetChanged")
class PostsFilterAdapter(private val listener: PostsFilterListener) :
    RecyclerView.Adapter<BaseViewHolder<*, *, *>>() {

    /**
     * Assigning this property, directly or through submitItems, always redraws the whole strip.
     */
    var items: List<Item> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    sealed class Item {
        class FilterRow(val filterItem: FilterItem) : Item()
        class ActiveFilterRow(val filter: Filter) : Item()
        class SpaceRow(val spaceSize: SpaceSize) : Item()
    }

    fun submitItems(newItems: List<Item>) {
        items = newItems
    }

    /**
     * Flips the tapped item on or off and redraws its tile.
     */
    fun updateItem(filterItem: FilterItem) {
        // Searches only FilterRow entries and matches on filterItemEnum, so a different FilterItem
        // instance with the same enum still finds the tile. When nothing matches, nothing changes.
        val index = items.indexOfFirst { it is Item.FilterRow && it.filterItem.filterItemEnum == filterItem.filterItemEnum }
        if (index != -1) {
            val item = (items[index] as Item.FilterRow).filterItem
            // Flips the flag instead of setting it, so two calls for the same item restore the
            // original state.
            item.isActive = !item.isActive
            notifyItemChanged(index)
        }
    }

    /**
     * Puts every tile back to its initial state, as the enum gives it.
     */
    fun clearSelection() {
        // SpaceRow and ActiveFilterRow entries are left alone; only the small tiles get their
        // enum's default back.
        items.forEach { if (it is Item.FilterRow) it.filterItem.isActive = it.filterItem.filterItemEnum.isActive }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Item.FilterRow -> FilterTilesAdapterRowType.FILTER_SMALL_TILE.ordinal
            is Item.ActiveFilterRow -> FilterTilesAdapterRowType.FILTER_BIG_TILE.ordinal
            is Item.SpaceRow -> FilterTilesAdapterRowType.HORIZONTAL_SPACE.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *, *> {
        // viewType is the ordinal from getItemViewType, so values()[viewType] gives back the same
        // row type.
        return FilterTilesAdapterRowType.values()[viewType].createViewHolder(parent, viewType, listener)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*, *, *>, position: Int) {
        (holder as BaseViewHolder<*, *, Item>).bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
