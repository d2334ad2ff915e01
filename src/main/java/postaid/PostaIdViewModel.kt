/*
 * Remembers in a SavedStateHandle which PostaIdRedirect was chosen, so it is still available after
 * the process is recreated. The nested factory builds the model from the handle that the owner's
 * saved-state registry restores.
 */
package postaid

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.screens.postaId.activity.PostaIdActivity.PostaIdRedirect

class PostaIdViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * The page chosen before the account auth request, kept in the saved state; null until set.
     */
    var redirect: PostaIdRedirect?
        get() = state.get<PostaIdRedirect>("POSTA_ID_REDIRECT__BUNDLE_KEY")
        set(value) {
            // Setting null stores null under the key, so the getter returns null again afterwards.
            state["POSTA_ID_REDIRECT__BUNDLE_KEY"] = value
        }

    class PostaIdViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Returns this model whatever modelClass is requested; the cast is unchecked.
            return PostaIdViewModel(state = handle) as T
        }

    }

}
