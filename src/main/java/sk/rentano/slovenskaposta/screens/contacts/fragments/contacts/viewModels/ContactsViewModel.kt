/*
 * Keeps the state of the contacts screen in a SavedStateHandle, so it survives process recreation:
 * offsets and search queries for the recipient and sender lists, their swipe-refresh states, and
 * the menu state. The getters read the handle on each access. The request builders read the offset
 * and query when they are called, so the setters must run before a request is created. Menu flags
 * change through the setShow methods, which notify observers only when a flag actually changes.
 * The nested factory is what passes the handle in.
 */
package sk.rentano.slovenskaposta.screens.contacts.fragments.contacts.viewModels

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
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
import sk.rentano.slovenskaposta.screens.contacts.activity.viewModels.RefreshContent
import sk.rentano.slovenskaposta.widgets.tabMenu.SwipeRefreshState

class ContactsViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    var addContactLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * getLiveData returns the same LiveData for a key on every call, so all observers see values
     * written through this getter. It has no default, so it stays empty until something sets it.
     */
    val refreshContent: MutableLiveData<RefreshContent>
        get() = state.getLiveData("REFRESH_CONTENT__BUNDLE_KEY")

    /**
     * The default applies only when no saved value exists, so a restored MenuState takes
     * precedence over getDefault().
     */
    val menuState: MutableLiveData<MenuState> get() = state.getLiveData("MENU_STATE__BUNDLE_KEY", MenuState.getDefault())

    fun createRecipientsRequest(): NetworkBoundResource<NetworkResourceResult<GetContactsResultBody>, GetContactsPayload> =
        ContactRequests.getContacts(
            ContactKind.RECIPIENT,
            recipientsSearchQuery,
            recipientsOffset
        )

    /**
     * A missing key reads as 0, so a fresh screen loads from the start of the list.
     */
    val recipientsOffset: Long get() = state["RECIPIENTS_OFFSET__BUNDLE_KEY"] ?: 0

    val recipientsSearchQuery: String? get() = state["RECIPIENTS_SEARCH_QUERY__BUNDLE_KEY"]

    val recipientsSwipeRefresh: MutableLiveData<SwipeRefreshState> get() =
        state.getLiveData("RECIPIENTS_SWIPE_REFRESH__BUNDLE_KEY", SwipeRefreshState.FINISHED)

    fun createSendersRequest(): NetworkBoundResource<NetworkResourceResult<GetContactsResultBody>, GetContactsPayload> =
        ContactRequests.getContacts(ContactKind.SENDER, sendersSearchQuery, sendersOffset)

    val sendersOffset: Long get() = state["SENDERS_OFFSET__BUNDLE_KEY"] ?: 0

    val sendersSearchQuery: String? get() = state["SENDERS_SEARCH_QUERY__BUNDLE_KEY"]

    val sendersSwipeRefresh: MutableLiveData<SwipeRefreshState> get() =
        state.getLiveData("SENDERS_SWIPE_REFRESH__BUNDLE_KEY", SwipeRefreshState.FINISHED)

    fun setRecipientsOffset(value: Long) {
        state["RECIPIENTS_OFFSET__BUNDLE_KEY"] = value
    }

    fun setRecipientsSearchQuery(query: String?) {
        state["RECIPIENTS_SEARCH_QUERY__BUNDLE_KEY"] = query
    }

    fun setSendersOffset(value: Long) {
        state["SENDERS_OFFSET__BUNDLE_KEY"] = value
    }

    fun setSendersSearchQuery(query: String?) {
        state["SENDERS_SEARCH_QUERY__BUNDLE_KEY"] = query
    }

    fun setShowRecipientContactsEmpty(value: Boolean) {
        // The current MenuState is edited in place and then posted again. postValue delivers it on
        // the main thread later. Skipping the post when the flag already matches avoids a
        // redundant observer update.
        menuState.value.let {
            if (it?.showRecipientContactsEmpty != value) {
                it?.showRecipientContactsEmpty = value
                menuState.postValue(it)
            }
        }
    }

    fun setShowSenderContactsEmpty(value: Boolean) {
        menuState.value.let {
            if (it?.showSenderContactsEmpty != value) {
                it?.showSenderContactsEmpty = value
                menuState.postValue(it)
            }
        }
    }

    class ContactsViewModelFactory constructor(owner: SavedStateRegistryOwner, bundle: Bundle? = null) :
        AbstractSavedStateViewModelFactory(owner, bundle) {
        /**
         * The base factory restores the handle from the owner's saved state. modelClass is
         * ignored, so this factory must only be asked for ContactsViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return ContactsViewModel(handle) as T
        }
    }
}
