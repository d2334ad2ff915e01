/*
 * Holds the delete request for a queue ticket and a refresh state kept in the SavedStateHandle.
 * The Factory passes in the handle from the owner's saved-state registry. As a result,
 * refreshState survives process recreation, while deleteTicketRequest is rebuilt whenever a new
 * ViewModel is built.
 */
package app.map.viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.TicketRepository
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.DeleteTicketPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteTicketResultBody
import sk.rentano.slovenskaposta.screens.main.fragments.map.viewModels.RefreshState

class DeleteTicketViewModel(state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    private val savedState = state

    /**
     * Built once when the ViewModel is constructed, so every observer of this ViewModel shares one
     * request object.
     */
    val deleteTicketRequest: NetworkBoundResource<NetworkResourceResult<DeleteTicketResultBody>, DeleteTicketPayload> =
        TicketRepository.deleteTicket()

    /**
     * SavedStateHandle.getLiveData returns the same LiveData for one key, so each read of this
     * getter yields one instance. Any RefreshState set on it must be a type a Bundle can hold.
     */
    val refreshState: MutableLiveData<RefreshState>
        get() = savedState.getLiveData(REFRESH_STATE_BUNDLE_KEY)

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null,
    ) : AbstractSavedStateViewModelFactory(owner = owner, defaultArgs = defaultArgs) {
        // Ignores key and modelClass and always builds a DeleteTicketViewModel around the given
        // handle.
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = DeleteTicketViewModel(
            state = handle,
        ) as T
    }

    private companion object {
        const val REFRESH_STATE_BUNDLE_KEY = "REFRESH_STATE__BUNDLE_KEY"
    }
}
