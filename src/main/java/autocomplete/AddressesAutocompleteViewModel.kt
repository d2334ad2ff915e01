/*
 * View model for address autocomplete that keeps the street, city and zip being entered in a
 * SavedStateHandle and holds one address lookup resource. Each property reads and writes the
 * handle directly with no backing field, so its value is restored with the handle and is null
 * until set. Factory creates the model with the handle that the saved-state owner supplies.
 */
package autocomplete

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.AddressTasks
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.GetAddressesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAddressesResultBody

/**
 * The address being typed (street, city, zip in the SavedStateHandle) and the one lookup request
 * every query goes through.
 */
class AddressesAutocompleteViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Built once in the constructor and kept for the model's lifetime rather than recreated for
     * each query.
     */
    val addressesRepository: NetworkBoundResource<NetworkResourceResult<GetAddressesResultBody>, GetAddressesPayload> =
        AddressTasks.createGetAddressesTask()

    /**
     * Setting null stores null under the key, and reading it back then returns null.
     */
    var street: String?
        get() = state["STREET__BUNDLE_KEY"]
        set(value) {
            state["STREET__BUNDLE_KEY"] = value
        }

    var city: String?
        get() = state["CITY__BUNDLE_KEY"]
        set(value) {
            state["CITY__BUNDLE_KEY"] = value
        }

    var zip: String?
        get() = state["ZIP__BUNDLE_KEY"]
        set(value) {
            state["ZIP__BUNDLE_KEY"] = value
        }

    class Factory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {
        /**
         * modelClass is ignored and this view model is always returned, so the cast to T is
         * unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            AddressesAutocompleteViewModel(handle) as T
    }
}
