/*
 * Supplies the single radio-button row type. Its createViewHolder builds a RadioButtonViewHolder
 * that reports to a RadioButtonActions handler.
 */
package sk.rentano.slovenskaposta.screens.filter.fragments.filter.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.FilterRadioButtonBinding
import filters.RadioButtonActions
import filters.RadioButtonViewHolder

enum class FilterRadioButtonsAdapterRowType : RowType< RadioButtonActions> {
    /**
     * The layout is inflated with the parent's context but not attached, so the RecyclerView can
     * attach it.
     */
    RADIOBUTTON {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler:  RadioButtonActions): BaseViewHolder<*, *, *> = RadioButtonViewHolder(
            FilterRadioButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),handler)
    },
}
