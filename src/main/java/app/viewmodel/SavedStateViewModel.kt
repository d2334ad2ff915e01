/*
 * A view model holding only a SavedStateHandle, built against the application instance, with a
 * factory that supplies the handle for an owner.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lifecycle.SavedStateOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class SavedStateViewModel(state: SavedStateHandle) :
    AndroidViewModel(PostaApplication.instance) {

    private val savedState: SavedStateHandle = state

    class SavedStateViewModelFactory(owner: SavedStateOwner, defaultArgs: Bundle? = null) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * Returns a SavedStateViewModel whatever modelClass asks for, so this factory only fits
         * that class.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = SavedStateViewModel(handle) as T
    }
}
