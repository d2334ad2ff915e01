/*
 * Declares a view model built around a saved-state handle, plus a factory that creates it from the
 * handle the saved-state machinery supplies.
 */
package ui.state2

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class StateViewModel(private val savedState: SavedStateHandle) : AndroidViewModel(PostaApplication.instance)  {

    class StateViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {
        /**
         * The key and requested class are ignored; the unchecked cast assumes the caller asked for
         * this model.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) = StateViewModel(handle) as T
    }
}
