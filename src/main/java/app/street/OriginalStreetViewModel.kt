/*
 * Keeps a street name in a SavedStateHandle, so it is restored along with the owner's saved state.
 * Factory builds the model from the handle for the given owner.
 */
package app.street

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class OriginalStreetViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Null until a street is set, because there is no fallback. Setting null stores null under the
     * key.
     */
    var street: String?
        get() = state[ORIGINAL_STREET__BUNDLE_KEY]
        set(value) {
            state[ORIGINAL_STREET__BUNDLE_KEY] = value
        }

    class Factory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {

        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return OriginalStreetViewModel(state = handle) as T
        }

    }

    companion object {

        private const val ORIGINAL_STREET__BUNDLE_KEY = "ORIGINAL_STREET__BUNDLE_KEY"

    }

}
