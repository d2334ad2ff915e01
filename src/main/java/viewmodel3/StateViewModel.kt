package viewmodel3

import androidx.savedstate.SavedStateRegistryOwner

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import sk.rentano.slovenskaposta.application.PostaApplication

class StateViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    class Factory(owner: SavedStateRegistryOwner, args: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, args) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Ignores key and modelClass and always builds a StateViewModel; the cast is
            // unchecked, so T must be a type it satisfies.
            return StateViewModel(handle) as T
        }
    }
}
