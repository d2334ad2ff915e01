/*
 * Keeps the customs procedure flow's state in a SavedStateHandle, so the shipment id, barcode,
 * ECK, selected document kind and procedure LiveData survive configuration changes and process
 * recreation. The activity reads and writes these through the getters and setters. The two result
 * launchers are plain fields that are not saved; the activity assigns them again whenever it
 * registers launchers.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import androidx.activity.result.ActivityResultLauncher
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.CustomsProcedure
import sk.rentano.slovenskaposta.data.resultBodies.DocKind
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEckResultBody

class CustomsProcedureViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {
    var barcodeLauncher: ActivityResultLauncher<String>? = null
    var intentLauncher: ActivityResultLauncher<Intent>? = null

    fun getBarcode(): String? = state["BARCODE__BUNDLE_KEY"]
    /**
     * getLiveData returns the same LiveData for this key on every call. It is seeded with an empty
     * CustomsProcedure only when the key holds no value yet.
     */
    fun getCustomsProcedure(): MutableLiveData<CustomsProcedure> =
        state.getLiveData("CUSTOMS_PROCEDURE__BUNDLE_KEY", CustomsProcedure())
    /**
     * Falls back to MANDATE until setDocKind stores a choice.
     */
    fun getDocKind(): DocKind = state["DOC_KIND__BUNDLE_KEY"] ?: DocKind.MANDATE
    fun getEck(): ParcelEckResultBody? = state["ECK__BUNDLE_KEY"]
    fun getShipmentId(): String? = state["SHIPMENT_ID__BUNDLE_KEY"]

    fun setBarcode(value: String?) {
        state["BARCODE__BUNDLE_KEY"] = value
    }

    fun setDocKind(value: DocKind) {
        state["DOC_KIND__BUNDLE_KEY"] = value
    }

    fun setEck(value: ParcelEckResultBody?) {
        state["ECK__BUNDLE_KEY"] = value
    }

    fun setShipmentId(value: String?) {
        state["SHIPMENT_ID__BUNDLE_KEY"] = value
    }

    /**
     * Supplies the SavedStateHandle tied to owner, with bundle as default values. create ignores
     * key and modelClass and always builds this view model, so the unchecked cast holds only when
     * CustomsProcedureViewModel is requested.
     */
    class CustomsProcedureViewModelFactory constructor(owner: SavedStateRegistryOwner, bundle: Bundle? = null) :
        AbstractSavedStateViewModelFactory(owner, bundle) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return CustomsProcedureViewModel(handle) as T
        }
    }
}
