/*
 * Holds the two auto-track requests the add-phone-number screen works with, one for adding and one
 * for verifying, and starts shipment fetches for a given cursor. Both requests are built once,
 * when the view model is constructed, and the getters always return those same instances. A screen
 * that observes them therefore keeps seeing the same results for as long as the view model lives,
 * including across configuration changes. Shipment fetches run in viewModelScope, so they are
 * cancelled when the view model is cleared. Factory builds the view model with the
 * SavedStateHandle supplied by the saved-state machinery.
 */
package sk.rentano.slovenskaposta.screens.tracking.fragments.addPhoneNumber.viewModels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.AutoTrackRequests
import kotlinx.coroutines.launch
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.operations.GetShipmentsOperation
import sk.rentano.slovenskaposta.data.payloads.AddAutoTrackPayload
import sk.rentano.slovenskaposta.data.payloads.VerifyAutoTrackPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddAutotrackResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VerifyAutotrackResultBody

/**
 * The Application is taken from PostaApplication.instance, not from the factory arguments, so the
 * factory only needs to pass the handle.
 */
class AddPhoneNumberFragmentViewModel(
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {

    private val addAutotrackRequest: NetworkBoundResource<NetworkResourceResult<AddAutotrackResultBody>, AddAutoTrackPayload>
    private val verifyAutotrackRequest: NetworkBoundResource<NetworkResourceResult<VerifyAutotrackResultBody>, VerifyAutoTrackPayload>
    /**
     * Both requests are created here and nowhere else, so every caller of the getters shares the
     * same request objects.
     */
    init {
        val trackingActions = AutoTrackRequests.AutoTrackActions
        addAutotrackRequest = trackingActions.addAutoTrack()
        verifyAutotrackRequest = trackingActions.verifyAutoTrack()
    }

    fun getVerifyAutotrackRequest(): NetworkBoundResource<NetworkResourceResult<VerifyAutotrackResultBody>, VerifyAutoTrackPayload> {
        return verifyAutotrackRequest
    }

    fun getAddAutotrackRequest(): NetworkBoundResource<NetworkResourceResult<AddAutotrackResultBody>, AddAutoTrackPayload> {
        return addAutotrackRequest
    }

    /**
     * Each call builds a new GetShipmentsOperation for the given cursor, which may be null, and
     * returns at once while fetch runs in viewModelScope.
     */
    fun getShipmentsOperation(cursor:String?) {
        viewModelScope.launch {
            val getShipmentsOperation =  GetShipmentsOperation(MutableLiveData(), cursor)
            getShipmentsOperation.fetch()
        }
    }


    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?=null,
    )
        : AbstractSavedStateViewModelFactory(owner, defaultArgs){

        /**
         * key and modelClass are not used. The handle comes from the owner's saved-state registry
         * and is filled with defaultArgs on first creation.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return AddPhoneNumberFragmentViewModel(handle) as T
        }

    }
}
