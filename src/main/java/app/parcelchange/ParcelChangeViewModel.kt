/*
 * View model that hands out the parcel change requests of a shipment: one that adds a change and
 * one that reads it, each built by ShipmentRequests for the given shipment id. The factory gives
 * it the SavedStateHandle the library creates for the owner.
 */
package app.parcelchange

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.ShipmentRequests
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.AddParcelChangePayload
import sk.rentano.slovenskaposta.data.payloads.GetParcelChangePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeResultBody

/**
 * state is the handle passed in by ParcelChangeViewModelFactory.
 */
class ParcelChangeViewModel(private val state: SavedStateHandle): AndroidViewModel(PostaApplication.instance) {

  /**
   * Returns what ShipmentRequests.addParcelChangeRequest gives for the shipment; the view model
   * keeps no reference to it, so the caller holds the returned resource.
   */
  fun addParcelChange(shipmentId: String): NetworkBoundResource<NetworkResourceResult<AddParcelChangeResultBody>, AddParcelChangePayload> =
    ShipmentRequests.addParcelChangeRequest(shipmentId)

  /**
   * Returns what ShipmentRequests.getParcelChangeRequest gives for the shipment; nothing is stored
   * in the view model.
   */
  fun getParcelChange(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetParcelChangeResultBody>, GetParcelChangePayload> =
    ShipmentRequests.getParcelChangeRequest(shipmentId)

  /**
   * defaultArgs seeds the SavedStateHandle the library creates for owner, and that handle goes to
   * each view model made.
   */
  class ParcelChangeViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null)
    : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The cast is unchecked: a ParcelChangeViewModel is returned for any modelClass
        // requested.
        return ParcelChangeViewModel(handle) as T
      }
    }

}
