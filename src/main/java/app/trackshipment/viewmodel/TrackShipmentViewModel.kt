/*
 * Keeps the track-shipment form in a SavedStateHandle so the shipment number, description and
 * shipment-number error survive configuration changes and process recreation, and passes out the
 * request that adds a shipment. Each getter reads the handle afresh and each update writes to it,
 * so the handle is the only store. The model has to be created through Factory, which receives the
 * owner's restored handle.
 */
package app.trackshipment.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.ShipmentRequests
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.AddShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddShipmentResultBody
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField

/**
 * Holds the track-shipment form in saved state: the shipment number, its error and the
 * description.
 */
class TrackShipmentViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Yields an empty string until a number is stored, so callers get a non-null value.
     */
    val shipmentNumber: String
        get() = state[SHIPMENT_NUMBER__BUNDLE_KEY] ?: ""

    val description: String?
        get() = state[DESCRIPTION__BUNDLE_KEY]

    /**
     * When unset, each read builds a new ErrorField(null), and that default is not written to the
     * handle.
     */
    val shipmentNumberError: ErrorField
        get() = state[SHIPMENT_NUMBER_ERROR__BUNDLE_KEY] ?: ErrorField(null)

    fun updateShipmentNumber(value: String) {
        state[SHIPMENT_NUMBER__BUNDLE_KEY] = value
    }

    fun updateDescription(value: String?) {
        state[DESCRIPTION__BUNDLE_KEY] = value
    }

    fun setShipmentNumberError(error: ErrorField) {
        state[SHIPMENT_NUMBER_ERROR__BUNDLE_KEY] = error
    }

    fun addShipmentRequest(): NetworkBoundResource<NetworkResourceResult<AddShipmentResultBody>, AddShipmentPayload> =
        ShipmentRequests.addShipmentRequest()

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        // The cast is unchecked, so any requested class receives a TrackShipmentViewModel, and a
        // mismatch shows up only where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ) = TrackShipmentViewModel(handle) as T
    }

    companion object {
        /**
         * These strings are the saved-state keys; renaming one leaves values saved under the old
         * key unread after restoration.
         */
        private const val SHIPMENT_NUMBER__BUNDLE_KEY = "SHIPMENT_NUMBER__BUNDLE_KEY"
        private const val DESCRIPTION__BUNDLE_KEY = "DESCRIPTION__BUNDLE_KEY"
        private const val SHIPMENT_NUMBER_ERROR__BUNDLE_KEY = "SHIPMENT_NUMBER_ERROR__BUNDLE_KEY"
    }
}
