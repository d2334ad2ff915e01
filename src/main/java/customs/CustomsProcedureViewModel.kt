/*
 * Holds a shipment ID, a request ID and an optional email for a customs procedure submission, and
 * builds the submit request from the two IDs. The IDs come from the factory's constructor
 * arguments, but a value under the matching key in the SavedStateHandle wins. The email lives only
 * in the handle, so it is kept across state restoration.
 */
package customs

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.CustomsProcedureApi
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SubmitCustomsProcedureResultBody

class CustomsProcedureViewModel(
    private val savedStateHandle: SavedStateHandle,
    savedShipmentId: String,
    savedRequestId: String
) : AndroidViewModel(PostaApplication.instance) {
    private val shipmentId: String = savedShipmentId
    private val requestId: String = savedRequestId

    fun getEmail(): String? {
        val key = EMAIL__BUNDLE_KEY
        return savedStateHandle.get<String>(key)
    }

    fun getRequestId(): String {
        // The handle is seeded from the factory's default-args bundle and from restored state. An
        // ID stored there under this key therefore takes precedence over the constructor value,
        // and the constructor value is used only when the key is absent.
        return savedStateHandle.get<String>(REQUEST_ID__BUNDLE_KEY) ?: this.requestId
    }

    fun getShipmentId(): String {
        return savedStateHandle.get<String>(SHIPMENT_ID__BUNDLE_KEY) ?: this.shipmentId
    }

    fun setEmail(email: String?) {
        savedStateHandle.set(EMAIL__BUNDLE_KEY, email)
    }

    /**
     * Both IDs are read at the moment this is called, so a change in saved state affects only
     * later calls.
     */
    fun createSubmitTask(): NetworkBoundResource<NetworkResourceResult<SubmitCustomsProcedureResultBody>, SubmitCustomsProcedurePayload> {
        return CustomsProcedureApi.submitCustomsProcedure(getShipmentId(), getRequestId())
    }

    class CustomsProcedureViewModelFactory(
        owner: SavedStateRegistryOwner,
        bundle: Bundle? = null,
        private val shipmentId: String,
        private val requestId: String
    ) : AbstractSavedStateViewModelFactory(owner, bundle) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // key and modelClass are not consulted. Every call builds a CustomsProcedureViewModel
            // with this factory's IDs and the handle supplied by the base class.
            @Suppress("UNCHECKED_CAST")
            return CustomsProcedureViewModel(handle, shipmentId, requestId) as T
        }
    }

    companion object {
        private const val EMAIL__BUNDLE_KEY = "EMAIL__BUNDLE_KEY"
        private const val REQUEST_ID__BUNDLE_KEY = "REQUEST_ID__BUNDLE_KEY"
        private const val SHIPMENT_ID__BUNDLE_KEY = "SHIPMENT_ID__BUNDLE_KEY"
    }
}
