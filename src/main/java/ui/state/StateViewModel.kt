/*
 * Application-scoped view model that only keeps the SavedStateHandle it is built with. Its factory
 * supplies that handle from the saved state owner and uses defaultArgs as the handle's initial
 * values.
 */
package ui.state

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class StateViewModel(
		private val state: SavedStateHandle
	) : AndroidViewModel(PostaApplication.instance) {

	class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null)
		: AbstractSavedStateViewModelFactory(owner, defaultArgs) {

		/**
		 * modelClass is not checked before the cast, so the result is a StateViewModel whatever
		 * class is asked for.
		 */
		override fun <T : ViewModel> create(key: String,
			                                 modelClass: Class<T>,
			                                 handle: SavedStateHandle) =
			StateViewModel(handle) as T

	}

}
