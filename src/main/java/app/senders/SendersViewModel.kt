/*
 * Keeps the sender list's paging offset and refresh state in a SavedStateHandle and builds the
 * request for the next page of sender contacts from that offset. The offset is read once, when
 * createDataSource runs, so count must be updated before the next request is built; a later change
 * does not reach a resource already created. The Factory builds each instance on the handle
 * restored for its owner.
 */
package app.senders

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.ContactRequests
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.GetContactsPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ContactKind
import sk.rentano.slovenskaposta.data.resultBodies.GetContactsResultBody
import sk.rentano.slovenskaposta.widgets.tabMenu.SwipeRefreshState

/**
 * Sender list state: how many senders are shown (the offset of the next page) and the swipe
 * refresh state, both kept in the SavedStateHandle.
 */
class SendersViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Returns 0 until first set, so the first page is requested from offset 0.
     */
    var count: Long
        get() = state["COUNT__BUNDLE_KEY"] ?: 0
        set(value) {
            state["COUNT__BUNDLE_KEY"] = value
        }

    /**
     * getLiveData returns the same LiveData for this key on every access and starts it at FINISHED
     * when nothing was saved; values set on it are written back into the state.
     */
    val refreshState: MutableLiveData<SwipeRefreshState>
        get() = state.getLiveData("REFRESH_STATE__BUNDLE_KEY", SwipeRefreshState.FINISHED)

    /**
     * The next page of senders starts after the count already shown.
     */
    fun createDataSource(): NetworkBoundResource<NetworkResourceResult<GetContactsResultBody>, GetContactsPayload> =
        ContactRequests.getContacts(ContactKind.SENDER, null, count)

    class Factory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {
        // modelClass is not checked, so this factory only suits requests for SendersViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            SendersViewModel(handle) as T
    }
}
