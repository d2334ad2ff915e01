/*
 * Exposes two parcel-change network requests for a screen through a view model that is aware of
 * saved state. The nested factory builds the view model with the SavedStateHandle the framework
 * supplies. Each method passes a shipment id straight to ShipmentRequests and returns its
 * NetworkBoundResource without holding any state of its own.
 */
package parcelchange

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import network.resource.NetworkBoundResource
import app.requests.ShipmentRequests
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.AddParcelChangePayload
import sk.rentano.slovenskaposta.data.payloads.GetParcelChangePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeResultBody

/**
 * Binds to the application instance held by PostaApplication rather than to one passed in, so that
 * instance has to be available before the first view model is created.
 */
class ParcelChangeViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Delegates without checking shipmentId, so an empty id reaches the request builder unchanged.
     */
    fun addParcelChange(shipmentId: String): NetworkBoundResource<NetworkResourceResult<AddParcelChangeResultBody>, AddParcelChangePayload> =
        ShipmentRequests.addParcelChangeRequest(shipmentId)

    fun getParcelChange(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetParcelChangeResultBody>, GetParcelChangePayload> =
        ShipmentRequests.getParcelChangeRequest(shipmentId)

    class ParcelChangeViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Any modelClass gets a ParcelChangeViewModel; the cast is unchecked, so no type
            // check happens here.
            @Suppress("UNCHECKED_CAST")
            return ParcelChangeViewModel(handle) as T
        }
    }
}
