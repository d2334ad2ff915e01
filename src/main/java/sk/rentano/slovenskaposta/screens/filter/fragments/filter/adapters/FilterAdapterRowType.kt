/*
 * Maps each row type of the filter list to the view holder it builds. The enum constant is the
 * RowType whose createViewHolder receives the parent and the FilterActions handler.
 */
package sk.rentano.slovenskaposta.screens.filter.fragments.filter.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.FilterBinding
import app.ui.binding.PlainViewBinding
import filters.FilterActions
import filters.FilterViewHolder
import filters.SeparatorViewHolder

enum class FilterAdapterRowType : RowType< FilterActions> {
    /**
     * Builds a filter row whose view holder reports to the given handler.
     */
    FILTER {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler:  FilterActions): BaseViewHolder<*, *, *> = FilterViewHolder(
            FilterBinding.inflate(LayoutInflater.from(parent.context), parent, false),handler)
    },
    /**
     * Builds a separator row, which gets the same handler.
     */
    DELIMITER {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler:  FilterActions): BaseViewHolder<*, *, *> = SeparatorViewHolder(
            PlainViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),handler)
    }
}
