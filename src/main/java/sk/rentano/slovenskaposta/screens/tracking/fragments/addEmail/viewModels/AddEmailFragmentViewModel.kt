/*
 * Holds the two network requests for adding and verifying auto-tracking, and exposes each through
 * a getter so a screen can load them and observe their results. Both requests are created once, in
 * init, so every caller of a getter on the same instance shares the same request object. The
 * nested Factory builds the model from the SavedStateHandle given by the saved-state machinery.
 * getShipmentsOperation starts a shipments fetch as a coroutine tied to this model's lifetime.
 */
package sk.rentano.slovenskaposta.screens.tracking.fragments.addEmail.viewModels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.launch
import app.requests.AutoTrackRequests
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.operations.GetShipmentsOperation
import sk.rentano.slovenskaposta.data.payloads.AddAutoTrackPayload
import sk.rentano.slovenskaposta.data.payloads.VerifyAutoTrackPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddAutotrackResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VerifyAutotrackResultBody

class AddEmailFragmentViewModel(private val savedState: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    private val addOperation: NetworkBoundResource<NetworkResourceResult<AddAutotrackResultBody>, AddAutoTrackPayload>

    private val verifyOperation: NetworkBoundResource<NetworkResourceResult<VerifyAutotrackResultBody>, VerifyAutoTrackPayload>

    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        // Ignores key and modelClass and always builds this view model, so the unchecked cast
        // holds only when modelClass is AddEmailFragmentViewModel.
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return AddEmailFragmentViewModel(handle) as T
        }
    }

    init {
        // A ViewModel outlives configuration changes, so a request started before a rotation keeps
        // its state and result for the recreated view.
        addOperation = AutoTrackRequests.addAutoTrack()
        verifyOperation = AutoTrackRequests.verifyAutoTrack()
    }

    fun getAddOperation() = addOperation

    fun getVerifyOperation() = verifyOperation

    /**
     * The cursor may be null and is passed on unchanged. The coroutine runs in viewModelScope, so
     * it is cancelled when this model is cleared.
     */
    fun getShipmentsOperation(cursor: String?) {
        viewModelScope.launch {
            val action = GetShipmentsOperation(MutableLiveData(), cursor)

            action.fetch()
        }
    }
}
