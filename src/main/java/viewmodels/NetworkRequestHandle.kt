/*
 * Builds dashboard requests for a URL given by the caller. The model has no constructor parameters
 * and keeps no state, so the factory drops the saved-state handle it receives.
 */
package viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.DashboardApi
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.GetDashboardPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetDashboardResultBody

/**
 * The dashboard screen's view model: builds the request for the dashboard blocks at the full URL
 * that the resources give.
 */
class NetworkRequestHandle : AndroidViewModel(PostaApplication.instance) {

    /**
     * Each call goes through DashboardApi.fetchDashboard with the given URL; keeping and loading
     * the request is up to the caller.
     */
    fun createRequest(url: String): NetworkBoundResource<NetworkResourceResult<GetDashboardResultBody>, GetDashboardPayload> =
        DashboardApi.fetchDashboard(url)

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null,
    ) : AbstractSavedStateViewModelFactory(owner = owner, defaultArgs = defaultArgs) {
        // The handle created for this key is discarded, because the model has no place to store
        // it.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = NetworkRequestHandle() as T
    }
}
