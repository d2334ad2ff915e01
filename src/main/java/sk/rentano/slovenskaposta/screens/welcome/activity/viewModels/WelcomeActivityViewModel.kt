/*
 * Keeps one instance of each network-bound source for creating, fetching and changing an account,
 * loading post offices and loading resources, and hands those same instances to the welcome screen
 * through getters. Since the sources live in the ViewModel, they outlive configuration changes and
 * every caller sees the same object. Saving an account is separate from these sources and runs as
 * a coroutine on viewModelScope, which is tied to the ViewModel's lifetime. The nested factory
 * builds the ViewModel with the SavedStateHandle from the saved-state owner.
 */
package sk.rentano.slovenskaposta.screens.welcome.activity.viewModels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.SavedStateOwner
import app.requests.AccountTasks
import app.requests.PostOfficeRequests
import app.requests.ResourcesRequests
import kotlinx.coroutines.launch
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.ChangeAccountPayload
import sk.rentano.slovenskaposta.data.payloads.CreateAccountPayload
import sk.rentano.slovenskaposta.data.payloads.GetAccountPayload
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficesPayload
import sk.rentano.slovenskaposta.data.payloads.GetResourcesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ChangeAccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CreateAccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetResourcesResultBody

/**
 * The application comes from PostaApplication.instance rather than from the factory, so that
 * instance must exist before this ViewModel is built.
 */
class WelcomeActivityViewModel(state: SavedStateHandle): AndroidViewModel(PostaApplication.instance) {

    /**
     * Each source is built once, when the ViewModel is constructed, so the getters below return
     * the same object for its whole lifetime.
     */
    private val createAccountSource = AccountTasks.createCreateAccountTask()
    private val getAccountSource = AccountTasks.createGetAccountTask()
    private val changeAccountSource = AccountTasks.createChangeAccountTask()
    private val getPostOfficesSource = PostOfficeRequests.getPostOffices()
    private val getResourcesSource = ResourcesRequests.getResourcesRequest()

    private val savedStateHandle = state

    /**
     * Stores the given account body through AccountTasks instead of one of the network sources;
     * launch returns at once, so the caller gets no signal when the save finishes.
     */
    fun createUser(accountResultBody: AccountResultBody) {

        viewModelScope.launch {

            AccountTasks.saveAccount(accountResultBody)

        }
    }

    /**
     * Returns the held field itself, so all callers share its state and observers.
     */
    fun getChangeAccountSource(): NetworkBoundResource<NetworkResourceResult<ChangeAccountResultBody>, ChangeAccountPayload> {
        return changeAccountSource
    }

    fun getCreateAccountSource(): NetworkBoundResource<NetworkResourceResult<CreateAccountResultBody>, CreateAccountPayload> {
        return createAccountSource
    }

    fun getGetAccountSource(): NetworkBoundResource<NetworkResourceResult<GetAccountResultBody>, GetAccountPayload> {
        return getAccountSource
    }

    fun getGetPostOfficesSource(): NetworkBoundResource<NetworkResourceResult<GetPostOfficesResultBody>, GetPostOfficesPayload> {
        return getPostOfficesSource
    }

    fun getGetResourcesSource(): NetworkBoundResource<NetworkResourceResult<GetResourcesResultBody>, GetResourcesPayload> {
        return getResourcesSource
    }

    /**
     * Builds the ViewModel with a handle from the owner's saved-state registry; defaultArgs only
     * seed the handle when nothing was saved before.
     */
    class ViewModelFactory(
        owner: SavedStateOwner,
        defaultArgs: Bundle? = null
    ): AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // A WelcomeActivityViewModel comes back whatever modelClass is requested, so this
            // factory only works for that class.
            @Suppress("UNCHECKED_CAST")
            return WelcomeActivityViewModel(handle) as T
        }
    }
}
