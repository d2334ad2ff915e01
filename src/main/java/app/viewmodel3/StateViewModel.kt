/*
 * The Application comes from PostaApplication.instance rather than from a constructor argument, so
 * that instance must exist before this ViewModel is created.
 */
package app.viewmodel3

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

/**
 * StateViewModel provides a ViewModel Factory that provides the SavedStateHandle to the ViewModel.
 */
class StateViewModel(
    private val savedState: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {

    class StateViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = StateViewModel(handle) as T
    }
}
