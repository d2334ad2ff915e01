/*
 * Holds a shipment id and a storage id in a SavedStateHandle, falling back to ids given at
 * construction, and builds customs-procedure requests from whichever ids are current. The nested
 * factory supplies the handle and the fallback ids.
 */
package storagenumber

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.CustomsProcedureApi
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.CreateCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.payloads.GetCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateCustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetCustomsProcedureResultBody

class CustomsStorageNumberViewModel(
    private val state: SavedStateHandle,
    private val savedShipmentId: String,
    private val savedStorageId: String?,
) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Reads the ids at call time and caches nothing, so each call asks CustomsProcedureApi again
     * with the current values.
     */
    fun createProcedure(): NetworkBoundResource<NetworkResourceResult<CreateCustomsProcedureResultBody>, CreateCustomsProcedurePayload> {
        return CustomsProcedureApi.createCustomsProcedure(getShipmentId())
    }

    fun getProcedure(): NetworkBoundResource<NetworkResourceResult<GetCustomsProcedureResultBody>, GetCustomsProcedurePayload> {
        return CustomsProcedureApi.getCustomsProcedure(getShipmentId(), getStorageId())
    }

    // Saved state wins over the value passed at construction.
    fun getShipmentId(): String {
        return state["SHIPMENT_ID__BUNDLE_KEY"] ?: savedShipmentId
    }

    /**
     * Same precedence as getShipmentId, but the result is null when neither the state nor the
     * constructor has an id.
     */
    fun getStorageId(): String? {
        return state["STORAGE_ID__BUNDLE_KEY"] ?: savedStorageId
    }

    /**
     * Setting null does not clear the id, because getStorageId then falls back to savedStorageId:
     * if "A" was given at construction, "A" is returned again.
     */
    fun setStorageId(value: String?) {
        state["STORAGE_ID__BUNDLE_KEY"] = value
    }

    @Suppress("UNCHECKED_CAST")
    class CustomsStorageNumberViewModelFactory(
        owner: SavedStateRegistryOwner,
        bundle: Bundle? = null,
        private val shipmentId: String,
        private val storageId: String?,
    ) : AbstractSavedStateViewModelFactory(owner, bundle) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            // The same shipmentId and storageId go to every model this factory creates, and
            // modelClass is not checked.
            return CustomsStorageNumberViewModel(handle, shipmentId, storageId) as T
        }
    }
}
