/*
 * A view model that holds a SavedStateHandle and no data of its own. Factory builds it from the
 * handle for the given SavedStateRegistryOwner and default-args bundle.
 */
package app.viewmodel.plain

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class PlainViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * The cast to T is unchecked, so asking this factory for any other model class fails only when
     * the caller uses the result.
     */
    class Factory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {

        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return PlainViewModel(state = handle) as T
        }

    }

}
