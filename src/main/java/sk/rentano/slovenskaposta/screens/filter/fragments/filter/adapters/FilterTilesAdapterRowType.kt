/*
 * Maps the tile rows of the filter list to their view holders through a PostsFilterListener. Each
 * constant inflates its binding from the parent's context without attaching it, and passes the
 * listener to the holder it builds.
 */
package sk.rentano.slovenskaposta.screens.filter.fragments.filter.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.FilterTileBinding
import app.ui.binding.FilterTileBinding2
import app.ui.binding.HorizontalSpaceBinding
import filters.BigTileViewHolder
import filters.PostsFilterListener
import filters.SmallTileViewHolder
import filters.SpaceViewHolder

enum class FilterTilesAdapterRowType : RowType<PostsFilterListener> {
    /**
     * Large tile, built with FilterTileBinding.
     */
    FILTER_BIG_TILE {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: PostsFilterListener): BaseViewHolder<*, *, *> = BigTileViewHolder(
            FilterTileBinding.inflate(LayoutInflater.from(parent.context), parent, false),handler)
    },
    /**
     * Small tile, built with a different binding, FilterTileBinding2, but with the same listener.
     */
    FILTER_SMALL_TILE {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: PostsFilterListener): BaseViewHolder<*, *, *> = SmallTileViewHolder(
            FilterTileBinding2.inflate(LayoutInflater.from(parent.context), parent, false),handler)
    },
    /**
     * Spacer row between tiles. It still receives the listener because every holder here takes a
     * handler.
     */
    HORIZONTAL_SPACE {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: PostsFilterListener): BaseViewHolder<*, *, *> =
            SpaceViewHolder(
                HorizontalSpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false),handler)
    }
}
