/*
 * Gives the shipment detail screen request builders for the customs procedure, shipment documents
 * and post-office lookups, plus two flags kept in the SavedStateHandle. The fetch methods delegate
 * on each call and hold nothing, so the caller keeps the object it gets. Only the two flags live
 * in the ViewModel, and they survive process recreation.
 */
package app.shipment.viewmodels2

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.CustomsProcedureApi
import app.requests.PostOfficeRequests
import app.requests.ShipmentRequests
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.GetCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.payloads.GetShipmentDocumentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DocumentType
import sk.rentano.slovenskaposta.data.resultBodies.GetCustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentDocumentResultBody

class ShipmentDetailViewModel(state: SavedStateHandle) :
    AndroidViewModel(PostaApplication.instance) {

    private val savedState = state

    /**
     * Delegates to CustomsProcedureApi on each call; the ViewModel holds no reference to what it
     * returns.
     */
    fun fetchCustomsProcedure(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetCustomsProcedureResultBody>, GetCustomsProcedurePayload> =
        CustomsProcedureApi.getCustomsProcedure(shipmentId = shipmentId)

    fun observePostOffice(id: String) = PostOfficeRequests.getPostOfficeLive(id)
    fun getPostOffice(id: String) = PostOfficeRequests.getPostOffice(id)

    fun fetchShipmentDocument(shipmentId: String, documentType: DocumentType): NetworkBoundResource<NetworkResourceResult<GetShipmentDocumentResultBody>, GetShipmentDocumentPayload> =
        ShipmentRequests.getShipmentDocumentRequest(shipmentId, documentType)

    /**
     * Reads as false while the key is absent, as on first creation, so callers never see null.
     */
    var isCodConfirmationLoading: Boolean
        get() = savedState.get<Boolean>(IS_COD_CONFIRMATION_LOADING_BUNDLE_KEY) ?: false
        set(value) {
            savedState[IS_COD_CONFIRMATION_LOADING_BUNDLE_KEY] = value
        }

    /**
     * Same default as isCodConfirmationLoading. It is stored in saved state, so a refresh in
     * progress is still known after the process is recreated.
     */
    var isRefreshing: Boolean
        get() = savedState.get<Boolean>(IS_REFRESHING_BUNDLE_KEY) ?: false
        set(value) {
            savedState[IS_REFRESHING_BUNDLE_KEY] = value
        }

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null,
    ) : AbstractSavedStateViewModelFactory(owner = owner, defaultArgs = defaultArgs) {
        /**
         * Ignores key and modelClass and always returns a ShipmentDetailViewModel.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = ShipmentDetailViewModel(
            state = handle,
        ) as T
    }

    private companion object {
        const val IS_COD_CONFIRMATION_LOADING_BUNDLE_KEY = "IS_COD_CONFIRMATION_LOADING__BUNDLE_KEY"
        const val IS_REFRESHING_BUNDLE_KEY = "IS_REFRESHING__BUNDLE_KEY"
    }
}
