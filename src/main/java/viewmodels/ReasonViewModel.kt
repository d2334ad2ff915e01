/*
 * Builds reclamation validation requests, wrapping the shipment ID in ValidateReclamationPathData.
 * Apart from the handle it is given, the model keeps no state of its own.
 */
package viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.ReclamationRequests
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.pathData.ValidateReclamationPathData

class ReasonViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * A new validation request for the shipment on each call; the caller loads it.
     */
    fun validate(ephShipmentId: String) = ReclamationRequests.validateReclamation(ValidateReclamationPathData(ephShipmentId))

    class Factory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {
        // modelClass is ignored; every call returns a ReasonViewModel cast to T.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            ReasonViewModel(handle) as T
    }
}
