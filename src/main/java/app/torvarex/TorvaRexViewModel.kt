package app.torvarex

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.ShipmentRequests
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.AddTorvaRexPayload
import sk.rentano.slovenskaposta.data.payloads.GetTorvaRexPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddTorvaRexResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetTorvaRexResultBody

class TorvaRexViewModel(private val state: SavedStateHandle): AndroidViewModel(PostaApplication.instance) {

  /**
   * The shipmentId is passed straight through to ShipmentRequests; nothing is read from state.
   */
  fun addTorvaRex(shipmentId: String): NetworkBoundResource<NetworkResourceResult<AddTorvaRexResultBody>, AddTorvaRexPayload> =
    ShipmentRequests.addTorvaRexRequest(shipmentId)

  fun getTorvaRex(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetTorvaRexResultBody>, GetTorvaRexPayload> =
    ShipmentRequests.getTorvaRexRequest(shipmentId)

  /**
   * defaultArgs seed the SavedStateHandle handed to create when no saved state exists yet.
   */
  class TorvaRexViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null)
    : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The cast is unchecked: a TorvaRexViewModel is returned for any modelClass
        // requested.
        return TorvaRexViewModel(handle) as T
      }
    }

}
