/*
 * Hands out the stored user as LiveData for the notification list. The factory builds the model
 * around the handle that the saved-state machinery supplies.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.AccountTasks
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.database.models.UserModel

/**
 * The notification list's view model: the stored account, read to tell whether the user is logged
 * in.
 */
class NotificationsViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Nothing is cached here: each call goes straight to AccountTasks.observeUser().
     */
    fun getAccountData(): LiveData<UserModel?> = AccountTasks.observeUser()

    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        // modelClass is not checked, so a request for any other class fails only where the result
        // is used.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return NotificationsViewModel(handle) as T
        }
    }
}
