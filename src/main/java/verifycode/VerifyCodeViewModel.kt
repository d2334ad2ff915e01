/*
 * Holds the inputs for verifying a code during a customs procedure and turns them into a
 * verification request. Identifiers are read from the SavedStateHandle first and fall back to the
 * values the factory passed at construction. Entries seeded through defaultArgs or restored after
 * the process is recreated therefore take precedence over the constructor arguments. The entered
 * code is kept in the handle through setCode so that it survives recreation.
 */
package verifycode

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import network.resource.NetworkBoundResource
import app.requests.CustomsProcedureApi
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.VerifyCodePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.VerifyCodeResultBody

class VerifyCodeViewModel(
    private val state: SavedStateHandle,
    private val savedShipmentId: String,
    private val savedRequestId: String,
    private val savedEmail: String
) : AndroidViewModel(PostaApplication.instance) {

    val code: String? get() = state.get("CODE__BUNDLE_KEY")
    // Reads the request id key and falls back to the email passed in.
    val requestIdOrEmail get() = state.get<String>("REQUEST_ID__BUNDLE_KEY")?.let { it } ?: run { savedEmail }
    /**
     * If the handle holds "R1" under the request id key, "R1" is returned; with no entry under
     * that key, the factory's requestId is used instead.
     */
    fun getRequestId() = state.get<String>("REQUEST_ID__BUNDLE_KEY")?.let { it } ?: run { savedRequestId }
    fun getShipmentId() = state.get<String>("SHIPMENT_ID__BUNDLE_KEY")?.let { it } ?: run { savedShipmentId }

    /**
     * Writing null stores a null under the key, which the code getter then reads back as null.
     */
    fun setCode(code: String?) = state.set("CODE__BUNDLE_KEY", code)

    fun createVerifyCodeRequest(): NetworkBoundResource<NetworkResourceResult<VerifyCodeResultBody>, VerifyCodePayload> =
        CustomsProcedureApi.verifyCode(getShipmentId(), getRequestId())

    class VerifyCodeViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null,
        private val shipmentId: String,
        private val requestId: String,
        private val email: String
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return VerifyCodeViewModel(handle, shipmentId, requestId, email) as T
        }
    }
}
