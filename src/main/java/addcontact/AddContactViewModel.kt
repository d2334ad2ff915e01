/*
 * Reads and writes two SavedStateHandle keys through properties, builds a contact-delete request
 * through ContactRequests, and is created by its nested factory, which supplies the handle
 * restored for the owner.
 */
package addcontact

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.ContactRequests
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.pathData.DeleteContactPathData
import sk.rentano.slovenskaposta.data.payloads.DeleteContactPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteContactResultBody
import sk.rentano.slovenskaposta.screens.addContact.activity.viewModels.ContactAction

/**
 * State of the add-contact screen: the action it was opened for and the contact it edits, kept in
 * the SavedStateHandle. The country launcher is registered by the activity and lives only here.
 */
class AddContactViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Not kept in saved state, so it is null after recreation until set again.
     */
    var countryLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * A missing key reads as ADD_RECIPIENT, so the getter never returns null.
     */
    var contactAction: ContactAction
        get() = state["CONTACT_ACTION__BUNDLE_KEY"] ?: ContactAction.ADD_RECIPIENT
        set(value) {
            state["CONTACT_ACTION__BUNDLE_KEY"] = value
        }

    /**
     * Null when no id was stored.
     */
    var contactId: String?
        get() = state["CONTACT_ID__BUNDLE_KEY"]
        set(value) {
            // Setting null clears the id the getter returns.
            state["CONTACT_ID__BUNDLE_KEY"] = value
        }

    /**
     * The argument, not the stored contactId, is wrapped in DeleteContactPathData for
     * ContactRequests.deleteContact.
     */
    fun requestDelete(contactId: String): NetworkBoundResource<NetworkResourceResult<DeleteContactResultBody>, DeleteContactPayload> =
        ContactRequests.deleteContact(DeleteContactPathData(contactId))

    class AddContactViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {
        // Returns AddContactViewModel whatever modelClass asks for, under an unchecked cast.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            AddContactViewModel(handle) as T
    }
}
