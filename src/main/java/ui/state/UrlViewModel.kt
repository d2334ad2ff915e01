/*
 * Keeps a URL in saved state so it survives recreation and process death. A factory builds the
 * view model around the owner's SavedStateHandle.
 */
package ui.state

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class UrlViewModel(
        private val state: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Reads and writes the handle under a single key. The value is null until set, and assigning
     * null stores null.
     */
    var url: String?
        get() = state.get<String>("URL__BUNDLE_KEY")
        set(value) {
            state["URL__BUNDLE_KEY"] = value
        }

    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null)
        : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * The cast is unchecked, so this factory returns a UrlViewModel whatever class is
         * requested.
         */
        override fun <T : ViewModel> create(key: String,
                                             modelClass: Class<T>,
                                             handle: SavedStateHandle) =
                UrlViewModel(handle) as T

    }

}
