/*
 * ViewHolder that keeps its ViewBinding and a handler and binds one item at a time through bind.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<VIEW_BINDING: ViewBinding, HANDLER, ITEM>(
    val binding: VIEW_BINDING,
    protected val handler: HANDLER
) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: ITEM)
}
