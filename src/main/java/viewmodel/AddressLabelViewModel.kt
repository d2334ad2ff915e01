package viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.EphRequests
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.queryData.GetEphShipmentDocumentQueryData
import sk.rentano.slovenskaposta.data.resultBodies.EphDocument
import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentFormat

/**
 * State of the address label screen: the shipment, its label document, the chosen format and the
 * label position on the sheet. Everything lives in the saved state.
 */
class AddressLabelViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * The shipment id the label document is requested for.
     */
    val address: String?
        get() = state[SHIPMENT_ID__BUNDLE_KEY]

    /**
     * 1-based position of the first label on the sheet, or null when none is chosen.
     */
    val position: Int?
        get() = state[POSITION__BUNDLE_KEY]

    /**
     * Starts with the first format the document offers (A4 when it offers none).
     */
    val documentFormat: MutableLiveData<EphDocumentFormat>
        get() = state.getLiveData(DOCUMENT_FORMAT__BUNDLE_KEY, EphDocumentFormat.getEphDocumentFormatByFormat(getDocument()?.formats?.firstOrNull()))

    fun getDocument(): EphDocument? = state[DOCUMENT__BUNDLE_KEY]

    fun setDocument(document: EphDocument?) {
        state[DOCUMENT__BUNDLE_KEY] = document
    }

    fun setShipmentId(shipmentId: String?) {
        state[SHIPMENT_ID__BUNDLE_KEY] = shipmentId
    }

    fun setPosition(position: Int?) {
        state[POSITION__BUNDLE_KEY] = position
    }

    fun createDocumentRequest(shipmentId: String, queryData: GetEphShipmentDocumentQueryData) =
        EphRequests.getEphShipmentDocument(shipmentId, queryData)

    class Factory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return AddressLabelViewModel(handle) as T
        }
    }

    companion object {
        private const val SHIPMENT_ID__BUNDLE_KEY = "SHIPMENT_ID__BUNDLE_KEY"
        private const val DOCUMENT__BUNDLE_KEY = "EPH_DOCUMENT__BUNDLE_KEY"
        private const val DOCUMENT_FORMAT__BUNDLE_KEY = "DOCUMENT_FORMAT__BUNDLE_KEY"
        private const val POSITION__BUNDLE_KEY = "POSITION__BUNDLE_KEY"
    }
}
