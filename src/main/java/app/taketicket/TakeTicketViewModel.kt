/*
 * Holds the state of a ticket-taking screen: two ticket requests, one to create and one to delete,
 * plus screen values kept in a SavedStateHandle so they survive process recreation. The nested
 * factory builds the ViewModel around the handle that the owner supplies. All the properties read
 * from and write to that handle directly, with no local copies.
 */
package app.taketicket

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.requests.TicketRepository
import network.resource.NetworkBoundResource
import app.lifecycle.SavedStateOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.CreateTicketPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteTicketPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateTicketResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteTicketResultBody
import sk.rentano.slovenskaposta.screens.takeTicket.activity.viewModels.RequestAction

/**
 * Passes the application singleton instead of taking it as a parameter, so
 * PostaApplication.instance must already be assigned; reading that lateinit field earlier throws.
 */
internal class TakeTicketViewModel(private val savedState: SavedStateHandle) :
    AndroidViewModel(PostaApplication.instance) {

    class TakeTicketViewModelFactory(owner: SavedStateOwner, defaultArgs: Bundle? = null) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Always returns a TakeTicketViewModel whatever modelClass asks for; because the cast
            // is unchecked, a mismatched type only fails where the caller uses the result.
            return TakeTicketViewModel(handle) as T
        }
    }

    /**
     * Built once for each ViewModel, so the request object outlives configuration changes together
     * with the ViewModel.
     */
    val createTicketRequest: NetworkBoundResource<NetworkResourceResult<CreateTicketResultBody>, CreateTicketPayload> =
        TicketRepository.createTicket()

    val deleteTicketRequest: NetworkBoundResource<NetworkResourceResult<DeleteTicketResultBody>, DeleteTicketPayload> =
        TicketRepository.deleteTicket()

    var postOfficeId: String?
        get() {
            // Returns null until a value has been set or restored.
            return savedState.get<String>("POST_OFFICE_ID__BUNDLE_KEY")
        }
        set(value) {
            savedState.set("POST_OFFICE_ID__BUNDLE_KEY", value)
        }

    var postOfficeServices: Array<String>
        get() {
            // A missing key yields an empty array, so callers never see null.
            return savedState.get<Array<String>>("POST_OFFICE_SERVICES__BUNDLE_KEY") ?: emptyArray()
        }
        set(value) {
            savedState.set("POST_OFFICE_SERVICES__BUNDLE_KEY", value)
        }

    val requestAction: MutableLiveData<RequestAction>
        get() {
            // getLiveData binds the LiveData to the key, so values set on it are saved into the
            // handle and are restored after process recreation.
            return savedState.getLiveData("REQUEST_ACTION__BUNDLE_KEY")
        }

    var isTicketSelectionEnabled: Boolean
        get() {
            // Defaults to true when nothing has been stored yet.
            return savedState.get<Boolean>("TICKET_SELECTION_ENABLED__BUNDLE_KEY") ?: true
        }
        set(value) {
            savedState.set("TICKET_SELECTION_ENABLED__BUNDLE_KEY", value)
        }
}
