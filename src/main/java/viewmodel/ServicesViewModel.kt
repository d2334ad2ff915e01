/*
 * Every read and write goes straight to the handle and is not kept in a field, so a getter always
 * returns the last value assigned. The validation result is written under its own key, next to the
 * services and errors.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Services
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody
import sk.rentano.slovenskaposta.screens.newShipment.fragments.services.viewModels.ServicesError

/**
 * Services step state in the SavedStateHandle; currentServices only seeds services until the first
 * write.
 */
class ServicesViewModel(
    private val state: SavedStateHandle,
    private val currentServices: Services
) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Example: before any assignment, reads return currentServices; after services = s, reads
     * return s.
     */
    var services: Services
        get() = state["SERVICES__BUNDLE_KEY"] ?: currentServices
        set(value) {
            // Only assignment stores a value. Until then the key is absent and each read falls
            // back to the constructor value.
            state["SERVICES__BUNDLE_KEY"] = value
        }

    /**
     * With nothing stored, each read builds a new empty ServicesError, so two reads before any
     * write return different objects.
     */
    var errors: ServicesError
        get() = state["SERVICES_ERROR__BUNDLE_KEY"] ?: ServicesError()
        set(value) {
            state["SERVICES_ERROR__BUNDLE_KEY"] = value
        }

    fun saveValidateResult(result: ValidateEphShipmentResultBody) {
        // Replaces any earlier result stored under the same key.
        state["VALIDATE_RESULT__BUNDLE_KEY"] = result
    }

    /**
     * The services given here become the fallback for every model this factory creates.
     */
    class Factory(
        owner: SavedStateRegistryOwner,
        bundle: Bundle? = null,
        private val services: Services
    ) : AbstractSavedStateViewModelFactory(owner, bundle) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            ServicesViewModel(handle, services) as T
    }
}
