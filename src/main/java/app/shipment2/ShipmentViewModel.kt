/*
 * Holds the state of a shipment screen in a SavedStateHandle so it can be restored after the
 * process is recreated, and hands out network requests for a shipment by id. Location, permission,
 * offline mode, the shipment, its id and the bbox flag are all read and written through fixed
 * bundle keys. The activity result launchers live only as plain fields. Request methods pass the
 * id straight to ShipmentRequests, and local deletion goes to the database singleton.
 */
package app.shipment2

import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.ShipmentRequests
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Shipment
import sk.rentano.slovenskaposta.data.payloads.ChangeShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.GetParcelChangePayload
import sk.rentano.slovenskaposta.data.payloads.GetShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ChangeShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentResultBody
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider
import sk.rentano.slovenskaposta.database.models.ShipmentModel

class ShipmentViewModel(private val savedState: SavedStateHandle) :
    AndroidViewModel(PostaApplication.instance) {
    /**
     * Lets a SavedStateRegistryOwner build this view model with its SavedStateHandle; it ignores
     * key and modelClass and always returns a ShipmentViewModel.
     */
    class ShipmentViewModelFactory(
        owner: SavedStateRegistryOwner,
        bundle: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, bundle) {
        override fun <T : ViewModel> create(
            key: String, modelClass: Class<T>, handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return ShipmentViewModel(handle) as T
        }
    }

    /**
     * Keys under which each property below is stored in the SavedStateHandle; changing one orphans
     * values already saved under the old key.
     */
    companion object {
        const val LAST_LOCATION_BUNDLE_KEY = "LAST_LOCATION__BUNDLE_KEY"
        const val LOCATION_PERMISSION_BUNDLE_KEY = "LOCATION_PERMISSION__BUNDLE_KEY"
        const val OFFLINE_MODE_BUNDLE_KEY = "OFFLINE_MODE__BUNDLE_KEY"
        const val SHIPMENT_BUNDLE_KEY = "SHIPMENT__BUNDLE_KEY"
        const val SHIPMENT_ID_BUNDLE_KEY = "SHIPMENT_ID__BUNDLE_KEY"
        const val IS_BBOX_BUNDLE_KEY = "IS_BBOX__BUNDLE_KEY"
    }

    /**
     * Launchers are ordinary fields, not saved state, so they start as null again whenever the
     * view model is recreated.
     */
    var pickerLauncher: ActivityResultLauncher<Intent>? = null
    var detailLauncher: ActivityResultLauncher<Intent>? = null
    var thirdLauncher: ActivityResultLauncher<Intent>? = null
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Every read and write goes to the SavedStateHandle, so the value is restored with the saved
     * state.
     */
    var lastLocation: Location?
        get() = savedState[LAST_LOCATION_BUNDLE_KEY]
        set(value) {
            savedState[LAST_LOCATION_BUNDLE_KEY] = value
        }
    /**
     * getLiveData returns the same LiveData for this key on each access; false is only used when
     * nothing is stored yet.
     */
    val locationPermission: MutableLiveData<Boolean>
        get() = savedState.getLiveData(LOCATION_PERMISSION_BUNDLE_KEY, false)
    /**
     * Reads as false until a value is stored.
     */
    var isOfflineMode: Boolean
        get() = savedState[OFFLINE_MODE_BUNDLE_KEY] ?: false
        set(value) {
            savedState[OFFLINE_MODE_BUNDLE_KEY] = value
        }

    /**
     * No default is passed, so the LiveData holds no value until a shipment is set under this key.
     */
    val shipmentLiveData: MutableLiveData<Shipment>
        get() = savedState.getLiveData<Shipment>(
            SHIPMENT_BUNDLE_KEY
        )

    var shipmentId: String?
        get() = savedState[SHIPMENT_ID_BUNDLE_KEY]
        set(value) {
            savedState[SHIPMENT_ID_BUNDLE_KEY] = value
        }

    /**
     * Reads as false until a value is stored.
     */
    var isBbox: Boolean
        get() = savedState[IS_BBOX_BUNDLE_KEY] ?: false
        set(value) {
            savedState[IS_BBOX_BUNDLE_KEY] = value
        }

    /**
     * Builds the change request for the given id; the view model keeps no reference to it.
     */
    fun getChangeShipmentRequest(shipmentId: String): NetworkBoundResource<NetworkResourceResult<ChangeShipmentResultBody>, ChangeShipmentPayload> =
        ShipmentRequests.changeShipmentRequest(
            shipmentId
        )

    /**
     * Deletes only the local database copy; the server side is handled separately through
     * getDeleteShipmentRequest.
     */
    fun removeShipmentFromDatabase(shipmentId: String) =
        ApplicationDatabaseProvider.getInstance().deleteShipment(
            shipmentId
        )

    fun getDeleteShipmentRequest(shipmentId: String): NetworkBoundResource<NetworkResourceResult<DeleteShipmentResultBody>, DeleteShipmentPayload> =
        ShipmentRequests.deleteShipmentRequest(
            shipmentId
        )

    fun getParcelChangeRequest(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetParcelChangeResultBody>, GetParcelChangePayload> =
        ShipmentRequests.getParcelChangeRequest(
            shipmentId
        )

    fun getShipmentRequest(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetShipmentResultBody>, GetShipmentPayload> =
        ShipmentRequests.getShipmentRequest(
            shipmentId
        )

    /**
     * Returns whatever observeShipment gives for the id, which may be null, so callers must handle
     * both a null LiveData and a null model.
     */
    fun getShipmentModel(shipmentId: String): LiveData<ShipmentModel?>? =
        ShipmentRequests.observeShipment(
            shipmentId
        )
}
