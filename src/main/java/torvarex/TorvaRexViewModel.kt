package torvarex

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import network.resource.NetworkBoundResource
import app.requests.ShipmentRequests
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.AddTorvaRexPayload
import sk.rentano.slovenskaposta.data.payloads.GetTorvaRexPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddTorvaRexResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetTorvaRexResultBody

class TorvaRexViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Returns a new resource on each call; nothing is cached here, so callers keep the one they
     * observe.
     */
    fun addTorvaRex(shipmentId: String): NetworkBoundResource<NetworkResourceResult<AddTorvaRexResultBody>, AddTorvaRexPayload> =
        ShipmentRequests.addTorvaRexRequest(shipmentId)

    fun getTorvaRex(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetTorvaRexResultBody>, GetTorvaRexPayload> =
        ShipmentRequests.getTorvaRexRequest(shipmentId)

    /**
     * defaultArgs seed the SavedStateHandle passed to create, so keys in that Bundle are readable
     * from state.
     */
    class TorvaRexViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Any modelClass gets a TorvaRexViewModel; the cast is unchecked, so no type
            // check happens here.
            @Suppress("UNCHECKED_CAST")
            return TorvaRexViewModel(handle) as T
        }
    }
}
