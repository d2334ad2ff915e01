/*
 * Application-scoped view model that only holds a SavedStateHandle. Its factory hands it the
 * handle supplied by the saved state owner.
 */
package ui.link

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


	class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null)
		: AbstractSavedStateViewModelFactory(owner, defaultArgs) {

		/**
		 * Ignores key and modelClass and casts without a check, so only UrlViewModel requests get
		 * the right type.
		 */
		override fun <T : ViewModel> create(key: String,
			modelClass: Class<T>,
			handle: SavedStateHandle) =
			UrlViewModel(handle) as T

	}

}
