/*
 * Builds the account auth task and the user LiveData once, when the model is constructed. Every
 * later call hands out those same instances, so all callers during one model's lifetime share a
 * single request object and a single user stream.
 */
package viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.AccountTasks
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.GetAccountAuthPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountAuthResultBody
import sk.rentano.slovenskaposta.database.models.UserModel

/**
 * The account screen's view model: the stored user and the account auth request, whose reply
 * holds the e-account and account removal pages.
 */
class AccountViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Created once per model; callers that load it again reuse this instance instead of getting a
     * new request.
     */
    private val accountAuthTask = AccountTasks.createGetAccountAuthTask()
    /**
     * Observed once at construction, so user() never asks AccountTasks again.
     */
    private val userLiveData = AccountTasks.observeUser()

    fun accountAuth(): NetworkBoundResource<NetworkResourceResult<GetAccountAuthResultBody>, GetAccountAuthPayload> = accountAuthTask

    fun user(): LiveData<UserModel?> = userLiveData

    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * modelClass is not checked; the unchecked cast fails only where a different type is
         * expected.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return AccountViewModel(handle) as T
        }
    }
}
