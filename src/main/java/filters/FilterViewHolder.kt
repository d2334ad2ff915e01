/*
 * Binds one filter row to its FilterView and forwards the view's check changes to the
 * FilterActions handler.
 */
package filters

import app.base.BaseViewHolder
import app.ui.binding.FilterBinding
import sk.rentano.slovenskaposta.widgets.filter.FilterView

class FilterViewHolder(binding: FilterBinding, handler: FilterActions) :
    BaseViewHolder<FilterBinding, FilterActions, FilterAdapter.Row.FilterItemRow>(binding, handler) {

    override fun bind(item: FilterAdapter.Row.FilterItemRow) {
        val listener = object : FilterView.FilterChangeListener {
            override fun onFilterChanged(filter: FilterAdapter.Row.FilterItemRow, isChecked: Boolean) {
                handler.onFilterItemChecked(filter, isChecked)
            }
        }
        // A new listener is created on every bind and is passed to the view together with the row
        // in a single configuration.
        binding.filterView.setConfiguration(FilterView.FilterConfiguration(item, listener))
    }
}
