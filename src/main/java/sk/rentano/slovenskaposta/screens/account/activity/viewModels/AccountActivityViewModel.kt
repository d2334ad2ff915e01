/*
 * Holds the state shared with AccountActivity: the launcher the activity registers, the two
 * account tasks whose results it observes, and a back mode persisted in SavedStateHandle.
 * deleteUser clears local account and shipment data in a coroutine. Factory builds the view model
 * with the handle supplied by its owner.
 */
package sk.rentano.slovenskaposta.screens.account.activity.viewModels

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.AccountTasks
import app.requests.ShipmentRequests
import kotlinx.coroutines.launch
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.screens.account.activity.BackMode

class AccountActivityViewModel(
    private val savedState: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {

    // Result launchers

    var resultLauncher: ActivityResultLauncher<Intent>? = null

    // Repositories

    val createAccountRepo =
        AccountTasks.createCreateAccountTask()
    val deleteAccountRepo =
        AccountTasks.createDeleteAccountAuthTask()

    /**
     * The back mode is stored in the SavedStateHandle, so it survives recreation. It reads as BACK
     * until a value is set.
     */
    var backMode: BackMode
        set(value) { savedState["BACK_MODE__BUNDLE_KEY"] = value }
        get() = savedState.get<BackMode>("BACK_MODE__BUNDLE_KEY") ?: BackMode.BACK

    /**
     * The call returns at once, and the clearing runs later in viewModelScope. It is cancelled if
     * the view model is cleared, and the database is cleared before the shipments.
     */
    fun deleteUser() {
        viewModelScope.launch {
            AccountTasks.clearDatabase()
            ShipmentRequests.clearShipments()
        }
    }

    // Custom factory

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null

    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * The key and modelClass are ignored, and an AccountActivityViewModel is always built. A
         * request for any other class gets this type through the unchecked cast.
         */
        override fun <T: ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return AccountActivityViewModel(
                handle
            ) as T
        }
    }
}
