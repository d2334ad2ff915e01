/*
 * Keeps a selected position in a SavedStateHandle, so the selection is restored along with the
 * owner's saved state. Factory passes a starting position into the model, and the application
 * comes from PostaApplication.instance.
 */
package app.selection

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class SelectedPositionViewModel(private val state: SavedStateHandle, private val pos: Int) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Returns pos until a value is written. For example, with pos = 2 a read gives 2 until
     * selectedPosition is set. After that the stored value wins, even when the model is rebuilt
     * from the restored handle.
     */
    var selectedPosition: Int
        get() = state[SELECTED_POSITION__BUNDLE_KEY] ?: pos
        set(value) {
            state[SELECTED_POSITION__BUNDLE_KEY] = value
        }

    /**
     * position is only the fallback for an empty handle. It is never written into saved state.
     */
    class Factory(owner: SavedStateRegistryOwner,
                  bundle: Bundle? = null,
                  private val position: Int
    ) : AbstractSavedStateViewModelFactory(owner, bundle) {

        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return SelectedPositionViewModel(state = handle, pos = position) as T
        }

    }

    companion object {

        private const val SELECTED_POSITION__BUNDLE_KEY = "SELECTED_POSITION__BUNDLE_KEY"

    }

}
