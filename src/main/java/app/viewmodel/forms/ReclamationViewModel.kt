/*
 * Holds a reclamation form's state in a SavedStateHandle and builds the send and validate requests
 * for one shipment. Agenda and shipment id come from the handle when it has them, and otherwise
 * from the values the factory captured. Consent, error and refund choice read defaults until they
 * are set.
 */
package app.viewmodel.forms

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lifecycle.SavedStateOwner
import app.requests.ReclamationRequests
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.ReclamationAgenda
import sk.rentano.slovenskaposta.data.pathData.SendReclamationPathData
import sk.rentano.slovenskaposta.data.pathData.ValidateReclamationPathData
import sk.rentano.slovenskaposta.data.payloads.SendReclamationPayload
import sk.rentano.slovenskaposta.data.payloads.ValidateReclamationPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SendReclamationResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ValidateReclamationResultBody
import sk.rentano.slovenskaposta.screens.reclamation.fragments.reclamation.viewModels.ReclamationError
import sk.rentano.slovenskaposta.widgets.common.dropDown.ExposedDropdownInputView

class ReclamationViewModel(
    state: SavedStateHandle,
    private val savedAgenda: ReclamationAgenda,
    private val savedEphShipmentId: String,
) :
    AndroidViewModel(PostaApplication.instance) {

    private val savedState: SavedStateHandle = state

    /**
     * The handle wins: a value under this key from defaultArgs or restored state overrides
     * savedAgenda. With defaultArgs null and nothing restored, the factory's agenda is returned.
     */
    val agenda: ReclamationAgenda
        get() = savedState["RECLAMATION_AGENDA__BUNDLE_KEY"] ?: savedAgenda

    /**
     * Same lookup order as agenda, falling back to savedEphShipmentId.
     */
    val ephShipmentId: String
        get() = savedState["EPH_SHIPMENT_ID__BUNDLE_KEY"] ?: savedEphShipmentId

    /**
     * Reads false until set; each set writes into the handle, so the value is kept on recreation.
     */
    var isConsent: Boolean
        get() = savedState.get("RECLAMATION_CONSENT__BUNDLE_KEY") ?: false
        set(value) = savedState.set("RECLAMATION_CONSENT__BUNDLE_KEY", value)

    /**
     * While unset, every read builds a new ReclamationError, so changes to that object are lost
     * unless they are assigned back through the setter.
     */
    var error: ReclamationError
        get() = savedState.get("RECLAMATION_ERROR__BUNDLE_KEY") ?: ReclamationError()
        set(value) = savedState.set("RECLAMATION_ERROR__BUNDLE_KEY", value)

    /**
     * Null when nothing is stored.
     */
    var refundTo: ExposedDropdownInputView.DropDownItem?
        get() = savedState["RECLAMATION_REFUND_TO__BUNDLE_KEY"]
        set(value) = savedState.set("RECLAMATION_REFUND_TO__BUNDLE_KEY", value)

    /**
     * The path data carries only ephShipmentId as it resolves at call time, so a restored id is
     * the one sent.
     */
    fun sendReclamation(): NetworkBoundResource<NetworkResourceResult<SendReclamationResultBody>, SendReclamationPayload> =
        ReclamationRequests.sendReclamation(SendReclamationPathData(
            ephShipmentId
        ))

    fun validateReclamation(): NetworkBoundResource<NetworkResourceResult<ValidateReclamationResultBody>, ValidateReclamationPayload> =
        ReclamationRequests
            .validateReclamation(ValidateReclamationPathData(ephShipmentId))

    /**
     * defaultArgs comes before the required agenda and ephShipmentId, so callers pass those by
     * name; every view model this factory creates gets the same two values.
     */
    class ReclamationViewModelFactory(
        owner: SavedStateOwner,
        defaultArgs: Bundle? = null,
        private val agenda: ReclamationAgenda,
        private val ephShipmentId: String,
    ) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = ReclamationViewModel(handle, agenda, ephShipmentId) as T
    }
}
