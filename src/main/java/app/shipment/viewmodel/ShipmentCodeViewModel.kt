/*
 * Keeps a shipment code in LiveData backed by a SavedStateHandle so it survives recreation, next
 * to two activity result launchers that the screen sets. The nested Factory supplies the handle
 * when the view model is created.
 */
package app.shipment.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class ShipmentCodeViewModel(
    private val state: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Launchers live in memory only and are null until assigned.
     */
    var stringLauncher: ActivityResultLauncher<String>? = null

    var intentLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The value is null until set, and setting it also updates the saved state.
     */
    val shipmentCode: MutableLiveData<String>
        get() = state.getLiveData(SHIPMENT_CODE__BUNDLE_KEY)

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        // The cast is unchecked: this class is returned whatever modelClass is requested.
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ) = ShipmentCodeViewModel(handle) as T

    }

    companion object {

        private const val SHIPMENT_CODE__BUNDLE_KEY =
            "SHIPMENT_CODE__BUNDLE_KEY"

    }

}
