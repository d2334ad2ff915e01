/*
 * Each model creates one DashboardViewModel around a new, empty DashboardContentModel and starts
 * observing its sources at once, so every reader of content shares that single holder.
 */
package viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.dashboard2.DashboardViewModel
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.screens.main.fragments.dashboard.content.models.DashboardContentModel

/**
 * Shared by MainActivity and its dashboard tab: holds the dashboard content, which merges the
 * dashboard blocks with the tracked shipments.
 */
class ShipmentViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * This initializer runs during construction, so observeSources() has already been called
     * before the factory returns the model.
     */
    val content = DashboardViewModel(DashboardContentModel()).apply { observeSources() }

    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // modelClass is not checked; the unchecked cast fails only where another type is
            // expected.
            return ShipmentViewModel(handle) as T
        }
    }
}
