/*
 * A view model that holds only a SavedStateHandle and exposes no state of its own; its Factory
 * builds it with the handle of the owner passed in.
 */
package app.state.viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class SavedStateViewModel(
    private val savedState: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {



    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * key and modelClass are ignored, and the result is cast to T without a check.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ) = SavedStateViewModel(handle) as T
    }

}
