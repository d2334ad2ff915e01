/*
 * Keeps the typed e-mail in the saved-state handle and builds two requests. One is the
 * verification request for the shipment and request IDs fixed at construction. The other is the
 * auto-track request, which uses none of this model's state. Loading either request is left to the
 * caller. The factory passes the same two IDs to every instance it creates.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.AutoTrackRequests
import app.requests.CustomsProcedureApi
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.GetAutotrackPayload
import sk.rentano.slovenskaposta.data.payloads.VerifyEmailPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAutoTrackResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VerifyEmailResultBody

/**
 * The e-mail step of the customs procedure: the typed address, kept in saved state, and the
 * requests that verify it and look up the account's tracked e-mail.
 */
class SessionHelper(
    private val state: SavedStateHandle,
    private val shipmentId: String,
    private val requestId: String
) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Null until set. Each read goes to the handle, so a value restored after recreation is
     * returned with no extra step.
     */
    var email: String?
        get() = state["EMAIL__BUNDLE_KEY"]
        set(value) {
            state["EMAIL__BUNDLE_KEY"] = value
        }

    /**
     * Only the two IDs go into the builder; email is not read here, and the request's payload type
     * is VerifyEmailPayload.
     */
    fun createVerifyEmailRequest(): NetworkBoundResource<NetworkResourceResult<VerifyEmailResultBody>, VerifyEmailPayload> =
        CustomsProcedureApi.verifyEmail(shipmentId, requestId)

    /**
     * Takes no arguments and reads none of this model's fields.
     */
    fun createAutoTrackRequest(): NetworkBoundResource<NetworkResourceResult<GetAutoTrackResultBody>, GetAutotrackPayload> =
        AutoTrackRequests.getAutoTrack()

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null,
        private val shipmentId: String,
        private val requestId: String
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        // modelClass is ignored; the IDs come from the factory's fields, not from the handle.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            SessionHelper(handle, shipmentId, requestId) as T
    }
}
