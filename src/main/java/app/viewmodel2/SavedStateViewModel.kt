/*
 * Gives a view model that runs against the application instance and holds a SavedStateHandle. The
 * nested factory lets a SavedStateOwner create it. AbstractSavedStateViewModelFactory supplies the
 * handle, and the optional bundle becomes its default state.
 */
package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lifecycle.SavedStateOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class SavedStateViewModel(private val state: SavedStateHandle) :
    AndroidViewModel(PostaApplication.instance) {

    class SavedStateViewModelFactory constructor(owner: SavedStateOwner, bundle: Bundle? = null) :
        AbstractSavedStateViewModelFactory(owner, bundle) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            // The cast is unchecked, so this view model is returned whatever modelClass is
            // requested.
            return SavedStateViewModel(handle) as T
        }
    }
}
