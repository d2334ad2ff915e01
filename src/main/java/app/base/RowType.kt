package app.base

import android.view.ViewGroup

/**
 * A row kind of a BaseListAdapter; each entry creates the view holder of its rows.
 */
interface RowType<HANDLER> {
    fun createViewHolder(parent: ViewGroup, viewType: Int, handler: HANDLER): BaseViewHolder<*, *, *>
}
