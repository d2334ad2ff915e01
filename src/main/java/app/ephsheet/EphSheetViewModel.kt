/*
 * Keeps the state of the EPH sheet screen in a SavedStateHandle, so it outlives configuration
 * changes and process death. Each property reads and writes one fixed key in the handle.
 * locationPermission is exposed as LiveData backed by the handle. The two result launchers are
 * plain fields outside the handle. Factory builds the model around the handle that the saved-state
 * registry owner supplies.
 */
package app.ephsheet

import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import androidx.activity.result.ActivityResultLauncher
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody

class EphSheetViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Held only in memory, so both launchers are null again when the model is rebuilt from saved
     * state.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var intentLauncher: ActivityResultLauncher<Intent>? = null

    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * Ignores key and modelClass and always builds EphSheetViewModel; the unchecked cast means
         * that asking for any other class fails only when the result is used.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return EphSheetViewModel(handle) as T
        }
    }

    var productCategory: String?
        get() = state["PRODUCT_CATEGORY__BUNDLE_KEY"]
        set(value) {
            state["PRODUCT_CATEGORY__BUNDLE_KEY"] = value
        }

    /**
     * Values written to the handle must be types a Bundle accepts, or the setter throws.
     */
    var ephSheet: EphSheetResultBody?
        get() = state["EPH_SHEET__BUNDLE_KEY"]
        set(value) {
            state["EPH_SHEET__BUNDLE_KEY"] = value
        }

    /**
     * getLiveData returns the same handle-backed LiveData for this key on every call; the false
     * default applies only while the key holds no value.
     */
    val locationPermission: MutableLiveData<Boolean>
        get() = state.getLiveData("LOCATION_PERMISSION__BUNDLE_KEY", false)

    var lastLocation: Location?
        get() = state["LAST_LOCATION__BUNDLE_KEY"]
        set(value) {
            state["LAST_LOCATION__BUNDLE_KEY"] = value
        }

    /**
     * An absent key reads as false through the elvis fallback.
     */
    var isRefreshSentShipments: Boolean
        get() = state["REFRESH_SENT_SHIPMENTS__BUNDLE_KEY"] ?: false
        set(value) {
            state["REFRESH_SENT_SHIPMENTS__BUNDLE_KEY"] = value
        }

    var shipmentId: String?
        get() = state["SHIPMENT_ID__BUNDLE_KEY"]
        set(value) {
            state["SHIPMENT_ID__BUNDLE_KEY"] = value
        }

}
