/*
 * Holds the state of a reclamation form. The shipment id, reclamation attributes, validation
 * result and sender are kept in the SavedStateHandle. Two activity result launchers are kept only
 * in plain fields. The apply and update methods read the current attributes, change one field and
 * write them back, so each change lands under the saved key.
 */
package app.reclamation

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import androidx.activity.result.ActivityResultLauncher
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.ReclamationAgenda
import sk.rentano.slovenskaposta.data.payloads.ReclamationAttributes
import sk.rentano.slovenskaposta.data.resultBodies.ParcelAddressFullResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ReclamationAttributesInfo
import sk.rentano.slovenskaposta.data.resultBodies.ValidateReclamationResultBody

class ReclamationViewModel(private val savedState: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * The key and modelClass are not checked; a ReclamationViewModel is built with the handle
         * and cast to T.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            ReclamationViewModel(handle) as T
    }

    /**
     * The launchers live only in memory on this instance and are not written to savedState, unlike
     * every other value here.
     */
    private var stringResult: ActivityResultLauncher<String>? = null
    private var intentResult: ActivityResultLauncher<Intent>? = null

    fun setStringResult(value: ActivityResultLauncher<String>?) {
        this.stringResult = value
    }

    fun setIntentResult(value: ActivityResultLauncher<Intent>?) {
        this.intentResult = value
    }

    fun getStringResult(): ActivityResultLauncher<String>? = stringResult

    fun getIntentResult(): ActivityResultLauncher<Intent>? = intentResult

    fun getEphShipmentId(): String? = savedState["EPH_SHIPMENT_ID__BUNDLE_KEY"]

    fun setEphShipmentId(value: String?) {
        savedState["EPH_SHIPMENT_ID__BUNDLE_KEY"] = value
    }

    /**
     * When nothing is stored, this returns a new default ReclamationAttributes without saving it.
     * A caller must use setReclamationAttributes for changes to that object to be kept.
     */
    fun getReclamationAttributes(): ReclamationAttributes = savedState["RECLAMATION_ATTRIBUTES__BUNDLE_KEY"] ?: ReclamationAttributes()

    fun setReclamationAttributes(value: ReclamationAttributes) {
        savedState["RECLAMATION_ATTRIBUTES__BUNDLE_KEY"] = value
    }

    fun getValidateReclamationResult(): ValidateReclamationResultBody? = savedState["VALIDATE_RECLAMATION_RESULT_BODY__BUNDLE_KEY"]

    fun setValidateReclamationResult(value: ValidateReclamationResultBody?) {
        savedState["VALIDATE_RECLAMATION_RESULT_BODY__BUNDLE_KEY"] = value
    }

    fun getSender(): ParcelAddressFullResultBody? = savedState["SENDER__BUNDLE_KEY"]

    fun setSender(value: ParcelAddressFullResultBody?) {
        savedState["SENDER__BUNDLE_KEY"] = value
    }

    /**
     * First call with nothing stored: a default object is created, its agenda is set to
     * reclamationAgenda.id, and it is stored under the attributes key.
     */
    fun applyAgenda(reclamationAgenda: ReclamationAgenda) {
        getReclamationAttributes().also {
            it.agenda = reclamationAgenda.id
            setReclamationAttributes(it)
        }
    }

    /**
     * refundAccount becomes null when the info has no refund account, overwriting any earlier
     * value.
     */
    fun applyAttributesInfo(reclamationAttributesInfo: ReclamationAttributesInfo) {
        getReclamationAttributes().also {
            it.refundAccount = reclamationAttributesInfo.refundAccount?.value
            setReclamationAttributes(it)
        }
    }

    /**
     * Acts only when a sender is stored and its organization is not null; otherwise nothing
     * changes. Then represented is set from a second read of the sender's name, which may itself
     * be null.
     */
    fun updateNameFromSender() {
        getSender()?.organization?.also {
            getReclamationAttributes().also {
                it.represented = getSender()?.name
                setReclamationAttributes(it)
            }
        }
    }
}
