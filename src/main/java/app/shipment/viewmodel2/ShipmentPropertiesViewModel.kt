/*
 * Keeps shipment properties and their size and weight error state in a SavedStateHandle, so they
 * survive the saved-state restore that the handle covers. Each getter reads its key and falls back
 * to the constructor's properties or to empty errors while nothing is stored. The nested factory
 * supplies the handle and the starting properties. clearInvalidAttributes reads the current
 * properties, disables and nulls the attributes the validation result leaves out, resets their
 * errors and writes the properties back.
 */
package app.shipment.viewmodel2

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Properties
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.SizeError

class ShipmentPropertiesViewModel(
    private val stateHandle: SavedStateHandle,
    private val currentProperties: Properties,
) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Until the first set, the getter returns currentProperties, because the handle has nothing
     * under this key yet.
     */
    var properties: Properties
        get() = stateHandle.get<Properties>("PROPERTIES__BUNDLE_KEY") ?: currentProperties
        set(value) {
            // SavedStateHandle.set throws IllegalArgumentException for types a Bundle cannot hold,
            // so Properties must stay Parcelable or Serializable.
            stateHandle.set("PROPERTIES__BUNDLE_KEY", value)
        }

    var sizeError: SizeError
        get() = stateHandle.get<SizeError>("SIZE_ERROR_FIELD__BUNDLE_KEY") ?: SizeError(null,null,null)
        set(value) {
            stateHandle.set("SIZE_ERROR_FIELD__BUNDLE_KEY", value)
        }

    var weightError: ErrorField
        get() = stateHandle.get<ErrorField>("WEIGHT_ERROR_FIELD__BUNDLE_KEY") ?: ErrorField(null)
        set(value) {
            stateHandle.set("WEIGHT_ERROR_FIELD__BUNDLE_KEY", value)
        }

    class ShipmentPropertiesViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null,
        private val properties: Properties,
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * Ignores key and modelClass and always builds this view model from the given handle and
         * the factory's properties.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return ShipmentPropertiesViewModel(
                stateHandle = handle,
                currentProperties = properties
            ) as T
        }

    }

    // Resets the attributes that the validation result does not report and stores the properties back.
    fun clearInvalidAttributes(validateEphShipmentResultBody: ValidateEphShipmentResultBody){
        val p = properties

        // Because of the safe call, a null attributesInfo counts as missing, so both blocks run
        // and every attribute is cleared.
        if(validateEphShipmentResultBody.attributesInfo?.weight == null){
            p.isWeightEnabled = false
            p.weight = null
            weightError = ErrorField(null)
        }

        if(validateEphShipmentResultBody.attributesInfo?.dimensions == null){
            p.isSizeEnabled = false
            p.length = null
            p.depth = null
            p.width = null
            sizeError = SizeError(null, null, null)
        }

        // Writing back stores the object in the handle, even when it came from the
        // currentProperties fallback.
        properties = p
    }
}
