/*
 * Keeps the customs procedure screen's state in a SavedStateHandle: two consent checkboxes and the
 * shipment and request ids, and builds the submit call for that shipment and request. The factory
 * passes the ids given at construction, but each getter first looks in the handle under its bundle
 * key and falls back to those ids only when the key is empty.
 */
package app.customs

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lifecycle.SavedStateOwner
import app.requests.CustomsProcedureApi
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SubmitCustomsProcedureResultBody
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField
import sk.rentano.slovenskaposta.widgets.consent.ConsentView

class CustomsProcedureViewModel(private val savedState: SavedStateHandle, private val shipmentId: String, private val requestId: String) : AndroidViewModel(
        PostaApplication.instance) {

    /**
     * A getter, so every read calls getLiveData; the default list of two unchecked consents with
     * empty errors applies only while the handle holds nothing under the key, and values set
     * through the returned LiveData are kept in the handle.
     */
    val consents: MutableLiveData<List<ConsentView.Consent>> get() = savedState.getLiveData("CONSENTS__BUNDLE_KEY",
            listOf(ConsentView.Consent(ConsentView.ConsentType.CONSENT_REFUSED_1, false, ErrorField(null)),
                    ConsentView.Consent(ConsentView.ConsentType.CONSENT_REFUSED_2, false, ErrorField(null))))

    /**
     * The elvis makes the result a non-null String: the stored id when present, else the
     * constructor's requestId.
     */
    fun getRequestId() = savedState.get<String>("REQUEST_ID__BUNDLE_KEY") ?: requestId
    fun getShipmentId() = savedState.get<String>("SHIPMENT_ID__BUNDLE_KEY") ?: shipmentId

    /**
     * The ids are resolved when this is called and passed as arguments, so a value stored in the
     * handle before the call is the one submitted.
     */
    fun submitCustomsProcedure(): NetworkBoundResource<NetworkResourceResult<SubmitCustomsProcedureResultBody>, SubmitCustomsProcedurePayload> =
            CustomsProcedureApi.submitCustomsProcedure(getShipmentId(), getRequestId())

    /**
     * bundle seeds the handle the library creates for owner; the two ids go unchanged to every
     * view model this factory makes.
     */
    class CustomsProcedureViewModelFactory(owner: SavedStateOwner, bundle: Bundle? = null, private val shipmentId: String, private val requestId: String)
        : AbstractSavedStateViewModelFactory(owner, bundle) {
        // key and modelClass are not consulted; a CustomsProcedureViewModel is always returned
        // through an unchecked cast to T.
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                CustomsProcedureViewModel(handle, shipmentId, requestId) as T
    }

}
