package ixlaza

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.IxlaZaApi
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.CreateIxlaZaPayload
import sk.rentano.slovenskaposta.data.payloads.GetIxlaZaPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateIxlaZaResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetIxlaZaResultBody

class IxlaZaViewModel(
    private val state: SavedStateHandle,
) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Nothing is cached here. Each call asks the API object again for the given shipment ID.
     */
    fun createProcedure(shipmentId: String): NetworkBoundResource<NetworkResourceResult<CreateIxlaZaResultBody>, CreateIxlaZaPayload> {
        return IxlaZaApi.createIxlaZa(shipmentId)
    }

    fun getProcedure(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetIxlaZaResultBody>, GetIxlaZaPayload> {
        return IxlaZaApi.getIxlaZa(shipmentId)
    }

    @Suppress("UNCHECKED_CAST")
    class IxlaZaViewModelFactory(
        owner: SavedStateRegistryOwner,
        bundle: Bundle? = null,
    ) : AbstractSavedStateViewModelFactory(owner, bundle) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            // modelClass is ignored, so this factory must only be asked for this view model. A
            // request for another class fails with ClassCastException where the result is used.
            return IxlaZaViewModel(handle) as T
        }
    }
}
