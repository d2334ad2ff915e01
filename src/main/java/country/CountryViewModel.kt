package country

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

/**
 * Activity-level model of the country picker; the picked country lives in the shared
 * CountrySelectViewModel, so this one keeps no state of its own.
 */
class CountryViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    class CountryViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            CountryViewModel(handle) as T
    }
}
