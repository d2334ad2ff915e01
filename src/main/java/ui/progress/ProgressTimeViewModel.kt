/*
 * Keeps a progress start time in saved state so it outlives recreation, and supplies a factory
 * that builds the model around the provided saved-state handle.
 */
package ui.progress

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import org.joda.time.DateTime
import sk.rentano.slovenskaposta.application.PostaApplication

class ProgressTimeViewModel (private val savedState: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Before anything is stored, each read returns a new DateTime for the current moment without
     * saving it, so reads differ until set.
     */
    var progressTime: DateTime
        get() = savedState.get<DateTime>(PROGRESS_TIME_START__BUNDLE_KEY) ?: DateTime()
        set(value) {
            savedState.set(PROGRESS_TIME_START__BUNDLE_KEY, value)
        }

    class ProgressTimeViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Key and modelClass are ignored; the unchecked cast assumes this model was requested.
            return ProgressTimeViewModel(handle) as T
        }
    }

    companion object{
        private const val PROGRESS_TIME_START__BUNDLE_KEY = "PROGRESS_TIME_START__BUNDLE_KEY"

    }
}
