/*
 * Builds the request that starts payment for an EPH shipment, wrapping the shipment ID in path
 * data. Apart from the handle it is given, the model keeps no state.
 */
package viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.EphRequests
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.pathData.StartEphShipmentPaymentPathData

class PaymentViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * A new request on each call; the caller loads it with the chosen reserve item.
     */
    fun startEphPayment(shipmentId: String) = EphRequests.startEphPayment(StartEphShipmentPaymentPathData(shipmentId))

    class Factory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {
        // modelClass is ignored; every call returns a PaymentViewModel cast to T.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            PaymentViewModel(handle) as T
    }
}
