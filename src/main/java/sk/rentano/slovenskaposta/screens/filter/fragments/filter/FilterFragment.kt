/*
 * Shows every filter as a row in a recycler view and lets the user check rows, reset them and
 * apply the choice. setupView attaches the adapter, fills it from Filter.allFilters() with the
 * entries already in handler.filters put in place of the matching defaults, then wires both
 * buttons. Checking a row goes through adapter.setChecked, and the adapter's rows are the working
 * state. handler.filters changes only on apply, when it receives the active filters.
 */
package sk.rentano.slovenskaposta.screens.filter.fragments.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.ui.binding.RecyclerListBinding2
import filters.FilterActions
import filters.FilterAdapter
import filters.FilterAdapter.Row.FilterItemRow
import filters.PostsFilterListener
import sk.rentano.slovenskaposta.data.models.Filter
import sk.rentano.slovenskaposta.data.models.FilterItem
import app.viewmodel.plain.PlainViewModel

class FilterFragment : BaseFragment<RecyclerListBinding2, PlainViewModel, FilterView2>(), FilterActions,
        PostsFilterListener {
    /**
     * The fragment passes itself in, so row callbacks such as onFilterItemChecked come back here.
     */
    private val adapter = FilterAdapter(this)
    override fun inflateBinding(layoutInflater: LayoutInflater) = RecyclerListBinding2.inflate(layoutInflater)
    override val viewModel: PlainViewModel by viewModels { createViewModelFactory(this) }

    override fun onFilterItemClick(item: FilterItem) {
        super.onFilterItemClick(item)
    }

    override fun onFilterItemChecked(item: FilterItemRow, checked: Boolean) {
        adapter.setChecked(item , checked)
    }

    override fun onFilterItemSelected(item: FilterItem) {
        super.onFilterItemSelected(item)

    }

    // The reset button is only enabled while at least one filter is active
    override fun updateApplyButton() {
        val items = adapter.items
        // If the adapter has no item list yet, the button stays disabled.
        binding?.resetButton?.isEnabled = items?.any { it.filter.isActive } ?: false
    }

    override fun onFilterCleared() {
        super.onFilterCleared()
    }

    override fun setupView(binding: RecyclerListBinding2, context: Context) {
        binding.recyclerView.adapter = adapter
        // The rows must be filled before updateApplyButton runs, or the button state would reflect
        // an empty list.
        syncAdapterFilters()
        binding.applyButton.setOnClickListener { onApplyClicked(it) }
        binding.resetButton.setOnClickListener { onResetClicked(it) }
        updateApplyButton()
    }

    // Starts from the full filter list and replaces entries with the ones already stored in the view model
    private fun syncAdapterFilters() {
        val allfilters = Filter.allFilters().toTypedArray()
        handler.filters.forEach {
            // Entries match on filterEnum, so a stored filter with the same enum replaces the
            // default at its position and the order stays as in allFilters(). A stored filter
            // whose enum is not in that list is dropped.
            val i = allfilters.indexOfFirst { f -> f.filterEnum == it.filterEnum }
            if (i != -1) {
                allfilters[i] = it
            }
        }
        adapter.setItems(allfilters.map { FilterItemRow(it) })
    }
    /**
     * Keeps row order. Rows [A inactive, B active, C active] give [B, C].
     */
    private fun collectSelectedFilters() = adapter.items.filter { it.filter.isActive }.map { it.filter }.toTypedArray()

    private fun createViewModelFactory(fragment: FilterFragment): ViewModelProvider.Factory = PlainViewModel.Factory(fragment)
    private fun onResetClicked(view: View) {
        // Resets only the rows; handler.filters keeps the previous choice until apply is
        // clicked.
        adapter.setItems(Filter.allFilters().map { FilterItemRow(it) })
        updateApplyButton()
    }
    private fun onApplyClicked(view: View) {
        // Replaces the stored filters outright, so an empty array clears them.
        handler.filters = collectSelectedFilters()
    }


}
