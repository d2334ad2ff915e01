/*
 * Holds nothing besides the SavedStateHandle it receives. The Factory lets the activity obtain an
 * instance through a view model provider, with the handle attached.
 */
package scannermodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

/**
 * The scanner activity's view model; the scanning itself lives in the fragment.
 */
class ScannerActivityViewModel(
		private val state: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {

	class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null)
		: AbstractSavedStateViewModelFactory(owner, defaultArgs) {

		/**
		 * modelClass is ignored, so whatever class is requested, this factory returns a
		 * ScannerActivityViewModel cast to T.
		 */
		@Suppress("UNCHECKED_CAST")
		override fun <T : ViewModel> create(key: String,
			modelClass: Class<T>,
			handle: SavedStateHandle) =
			ScannerActivityViewModel(handle) as T

	}

}
