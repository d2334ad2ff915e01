/*
 * Exposes the current user as read-only LiveData from a view model tied to the application
 * instance, with a factory that builds it from a saved-state handle. The observed source is taken
 * from AccountTasks once, when the view model is created.
 */
package app.user

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lifecycle.SavedStateOwner
import app.requests.AccountTasks
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.database.models.UserModel

class UserViewModel(
    @Suppress("unused") private val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(PostaApplication.instance) {

    private val userLiveData = AccountTasks.observeUser()

    /**
     * Typed as LiveData so observers can read values but cannot post them.
     */
    val user: LiveData<UserModel?>
        get() = userLiveData

    @Suppress("UNCHECKED_CAST")
    class UserViewModelFactory(
        owner: SavedStateOwner,
        defaultArgs: Bundle? = null,
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T = UserViewModel(handle) as T
    }
}
