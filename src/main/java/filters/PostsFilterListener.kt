package filters

import sk.rentano.slovenskaposta.data.models.FilterItem

/**
 * Receives the taps on the filter tiles. Every callback defaults to nothing, so listeners override
 * only what they use.
 */
interface PostsFilterListener {
    fun onFilterChanged(filterItem: FilterItem) {}

    fun onFilterSelected(filterItem: FilterItem) {}

    fun onFilterRemoved(item: FilterItem) {}

    fun onFilterAdded(item: FilterItem) {}

    fun onRetry() {}
}
