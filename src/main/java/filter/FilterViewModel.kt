/*
 * Keeps the filters of the filter screen in a SavedStateHandle, so they survive process death. The
 * nested Factory builds the model from the handle that the owner's saved-state registry restores.
 * activeFilters reads and writes a single key in that handle.
 */
package filter

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Filter

/**
 * The filters the filter screen was opened with, kept in the SavedStateHandle.
 */
class FilterViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Returns an empty array, not null, when nothing has been stored under the key yet.
     */
    var activeFilters: Array<Filter>
        get() = state.get<Array<Filter>>(ACTIVE_FILTERS_BUNDLE_KEY) ?: arrayOf()
        set(value) {
            state[ACTIVE_FILTERS_BUNDLE_KEY] = value
        }

    class Factory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            FilterViewModel(handle) as T
    }

    private companion object {
        const val ACTIVE_FILTERS_BUNDLE_KEY = "ACTIVE_FILTERS__BUNDLE_KEY"
    }
}
