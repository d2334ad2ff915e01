/*
 * View model for shipment state whose constructor keeps a SavedStateHandle, together with a nested
 * factory. The factory takes a saved-state owner and optional default arguments, and its base
 * class supplies the handle.
 */
package app.viewmodels.state

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lifecycle.SavedStateOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class ShipmentStateViewModel constructor(private val savedState: SavedStateHandle) :
    AndroidViewModel(PostaApplication.instance) {

    class ShipmentStateViewModelFactory(
        owner: SavedStateOwner,
        defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * Returns a new ShipmentStateViewModel for every request, whatever key or modelClass is
         * asked for.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return ShipmentStateViewModel(handle) as T
        }
    }

}
