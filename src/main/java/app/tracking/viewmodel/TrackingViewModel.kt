/*
 * Holds the tracking screen's edit mode in a SavedStateHandle, so the mode survives the state
 * restore the handle covers. It reads NOT_EDITING until a value is set, and its factory hands over
 * the handle.
 */
package app.tracking.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.screens.tracking.fragments.tracking.TrackingFragment

class TrackingViewModel(
    private val stateHandle: SavedStateHandle,
) : AndroidViewModel(PostaApplication.instance) {

    var editing: TrackingFragment.EDIT
        get() = stateHandle.get<TrackingFragment.EDIT>("EDITING__BUNDLE_KEY") ?: TrackingFragment.EDIT.NOT_EDITING
        set(value) {
            // The EDIT value must be a type a Bundle can hold, or SavedStateHandle.set throws.
            stateHandle.set("EDITING__BUNDLE_KEY", value)
        }

    class TrackingViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null,
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * Ignores key and modelClass and always builds a TrackingViewModel.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return TrackingViewModel(
                stateHandle = handle,
            ) as T
        }

    }

}
