/*
 * Gives a screen two request builders for customs procedures, both keyed only by a shipment ID:
 * one creates a procedure and one fetches it. Each method forwards to CustomsProcedureApi and
 * returns its NetworkBoundResource unchanged. The model holds nothing besides the SavedStateHandle
 * it receives from its factory.
 */
package customsprocedure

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

class CustomsProcedureViewModel(
    private val state: SavedStateHandle,
) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Nothing is cached here, so each call yields whatever CustomsProcedureApi returns for that
     * shipment ID.
     */
    fun createProcedure(shipmentId: String): NetworkBoundResource<NetworkResourceResult<CreateCustomsProcedureResultBody>, CreateCustomsProcedurePayload> {
        return CustomsProcedureApi.createCustomsProcedure(shipmentId)
    }

    fun getProcedure(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetCustomsProcedureResultBody>, GetCustomsProcedurePayload> {
        return CustomsProcedureApi.getCustomsProcedure(shipmentId)
    }

    @Suppress("UNCHECKED_CAST")
    class CustomsProcedureViewModelFactory(
        owner: SavedStateRegistryOwner,
        bundle: Bundle? = null,
    ) : AbstractSavedStateViewModelFactory(owner, bundle) {
        /**
         * The requested class is not checked. Any request to this factory yields a
         * CustomsProcedureViewModel, cast unchecked to T, which the class-level suppression
         * covers.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            return CustomsProcedureViewModel(handle) as T
        }
    }
}
