/*
 * Provides an application-scoped ViewModel that keeps a SavedStateHandle. The nested factory
 * receives the handle from the saved-state registry of the given owner and builds the model with
 * it.
 */
package app.viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class AppViewModel(private val state: SavedStateHandle): AndroidViewModel(PostaApplication.instance) {
    class AppViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : AbstractSavedStateViewModelFactory(owner,
            defaultArgs
    ) {

        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Neither key nor modelClass is checked; an AppViewModel is cast to whatever T the
            // caller requests.
            return AppViewModel(handle) as T
        }
    }
}
