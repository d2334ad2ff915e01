/*
 * Serves parcel change screens by forwarding to ShipmentRequests for change tasks and to
 * PostOfficeRequests for post office data. It holds no state of its own. Instances are built by
 * the nested factory, which supplies a SavedStateHandle from the saved-state registry. The
 * application passed to AndroidViewModel is always PostaApplication.instance rather than one
 * handed in by the caller.
 */
package resend

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.PostOfficeRequests
import app.requests.ShipmentRequests
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.AddParcelChangePayload
import sk.rentano.slovenskaposta.data.payloads.GetParcelChangePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel

class ParcelChangeViewModel(private val savedStateHandle: SavedStateHandle) : AndroidViewModel(
    PostaApplication.instance
) {


    /**
     * shipmentId goes straight to ShipmentRequests; the view model neither keeps nor tracks the
     * returned task.
     */
    fun createAddChangeTask(shipmentId: String): NetworkBoundResource<NetworkResourceResult<AddParcelChangeResultBody>, AddParcelChangePayload> {
        return ShipmentRequests.addParcelChangeRequest(shipmentId)
    }

    /**
     * Nothing is cached here, so each call asks PostOfficeRequests again for the given id.
     */
    fun getPostOffice(id: String): LiveData<PostOfficeModel> {
        return PostOfficeRequests.getPostOfficeLive(id)
    }

    fun createGetChangeTask(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetParcelChangeResultBody>, GetParcelChangePayload> {
        return ShipmentRequests.getParcelChangeRequest(shipmentId)
    }

    /**
     * The bundle supplies default values for the SavedStateHandle, and owner provides the registry
     * that the handle is saved to and restored from.
     */
    class ParcelChangeViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) :
        AbstractSavedStateViewModelFactory(owner, bundle) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Unchecked because modelClass is ignored: this factory always builds a
            // ParcelChangeViewModel.
            @Suppress("UNCHECKED_CAST")
            return ParcelChangeViewModel(handle) as T
        }
    }
}
