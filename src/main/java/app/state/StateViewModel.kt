/*
 * Declares a view model bound to the application instance and holding a saved-state handle, plus a
 * factory that builds it from that handle for a saved-state owner.
 */
package app.state

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lifecycle.SavedStateOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class StateViewModel(
    @Suppress("unused") private val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(PostaApplication.instance) {

    @Suppress("UNCHECKED_CAST")
    class StateViewModelFactory(
        owner: SavedStateOwner,
        defaultArgs: Bundle? = null,
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * Always builds a StateViewModel whatever modelClass asks for, so callers must request
         * StateViewModel, since the cast to T is unchecked.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T = StateViewModel(handle) as T
    }
}
