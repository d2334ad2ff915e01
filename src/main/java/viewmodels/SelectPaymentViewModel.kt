package viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

/**
 * The payment step keeps no state of its own: the chosen type goes straight to the host.
 */
class SelectPaymentViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    class SelectPaymentViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            SelectPaymentViewModel(handle) as T
    }
}
