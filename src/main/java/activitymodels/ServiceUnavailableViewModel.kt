/*
 * ViewModel that keeps one HTML string in its SavedStateHandle, so the string comes back after the
 * process is recreated; its Factory supplies that handle for the owning registry.
 */
package activitymodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class ServiceUnavailableViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * The HTML of the unavailable page, kept in the SavedStateHandle so it survives recreation.
     */
    var html: String?
        get() = state.get<String>("HTML_DATA_INTENT")
        set(value) {
            // The key string must match the getter's; changing only one makes reads miss the
            // stored value.
            state["HTML_DATA_INTENT"] = value
        }

    class Factory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Returns this class regardless of modelClass.
            return ServiceUnavailableViewModel(state = handle) as T
        }

    }

}
