/*
 * Callbacks from the filter list rows. The first two must be implemented; the last three default
 * to doing nothing.
 */
package filters

import sk.rentano.slovenskaposta.data.models.FilterItem

interface FilterActions {
    fun onFilterItemChecked(item: FilterAdapter.Row.FilterItemRow, checked: Boolean)

    fun updateApplyButton()

    fun onFilterItemClick(item: FilterItem) {}

    fun onFilterItemSelected(item: FilterItem) {}

    fun onFilterCleared() {}
}
