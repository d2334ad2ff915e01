/*
 * Supplies a view model that holds a SavedStateHandle: the nested factory gets a handle for each
 * creation and wraps it in a new StateViewModel.
 */
package viewmodel2

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

/**
 * The application comes from PostaApplication.instance, so it must already exist at the first
 * create.
 */
class StateViewModel(
    private val state: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {

    class StateViewModelFactory(
        owner: SavedStateRegistryOwner,
        bundle: Bundle? = null,
    ) : AbstractSavedStateViewModelFactory(owner, bundle) {
        /**
         * Ignores key and modelClass and always builds a StateViewModel from the given handle, so
         * a request for any other class still receives a StateViewModel.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return StateViewModel(handle) as T
        }
    }
}
