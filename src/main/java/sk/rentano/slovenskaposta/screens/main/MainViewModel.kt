/*
 * Holds the main screen's state. Search, location, redirect, permission, menu and refresh values
 * are kept in the SavedStateHandle so they outlive process recreation. Result launchers and
 * network resources live only as long as this view model instance. User data and the post office
 * and delete-changes resources are created once, when the view model is built. ViewModelFactory
 * supplies the handle the constructor needs.
 */
package sk.rentano.slovenskaposta.screens.main

import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.AccountTasks
import app.requests.DeleteChangesApi
import app.requests.PostOfficeRequests
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.DeleteChangesPayload
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteChangesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficesResultBody
import sk.rentano.slovenskaposta.database.models.UserModel
import sk.rentano.slovenskaposta.screens.main.fragments.shipments.viewModels.MenuState
import sk.rentano.slovenskaposta.screens.postaId.activity.PostaIdActivity
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu

class MainViewModel(private val savedState: SavedStateHandle): AndroidViewModel(PostaApplication.instance) {

    /**
     * Falls back to LOGIN while the key has never been set, so reads never return null.
     */
    var postaIdRedirect: PostaIdActivity.PostaIdRedirect
        get() = savedState["POSTA_ID_REDIRECT__BUNDLE_KEY"] ?: PostaIdActivity.PostaIdRedirect.LOGIN
        set(value) {
            savedState["POSTA_ID_REDIRECT__BUNDLE_KEY"] = value
        }

    /**
     * Launchers are plain fields, not saved state, so each new view model instance starts with
     * them null.
     */
    var accountLauncher: ActivityResultLauncher<Intent>? = null
    var trackShipmentLauncher: ActivityResultLauncher<Intent>? = null
    var newShipmentLauncher: ActivityResultLauncher<Intent>? = null
    var filterLauncher: ActivityResultLauncher<Intent>? = null
    var takeTicketLauncher: ActivityResultLauncher<Intent>? = null
    var resendLauncher: ActivityResultLauncher<Intent>? = null
    var urlLauncher: ActivityResultLauncher<Intent>? = null
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    var isActivatedSearch: Boolean
        get() = savedState["ACTIVATED_SEARCH__BUNDLE_KEY"] ?: false
        set(value) {
            savedState["ACTIVATED_SEARCH__BUNDLE_KEY"] = value
        }

    /**
     * Has no default, so it is null until a location is stored under the key.
     */
    var lastLocation: Location?
        get() = savedState["LAST_LOCATION__BUNDLE_KEY"]
        set(value) {
            savedState["LAST_LOCATION__BUNDLE_KEY"] = value
        }

    /**
     * userModel and currentUser each call AccountTasks.observeUser() once, at construction.
     */
    val userModel: LiveData<UserModel?> = AccountTasks.observeUser()

    /**
     * getLiveData returns the same LiveData for a key on every read, so this getter builds no new
     * objects. false is used only while the key has no value yet.
     */
    val locationPermission: MutableLiveData<Boolean>
        get() = savedState.getLiveData("LOCATION_PERMISSION__BUNDLE_KEY", false)

    val shipmentsMenuState: MutableLiveData<MenuState?>
        get() = savedState.getLiveData("SHIPMENTS_MENU_STATE__BUNDLE_KEY", MenuState.createDefault())

    /**
     * No initial value is given, so the LiveData holds null until something is stored under the
     * key.
     */
    val shipmentsRefreshState: MutableLiveData<ShipmentsRefreshState?>
        get() = savedState.getLiveData("SHIPMENTS_REFRESH_STATE__BUNDLE_KEY")

    val currentUser: LiveData<UserModel?> = AccountTasks.observeUser()

    val postOfficesResource: NetworkBoundResource<NetworkResourceResult<GetPostOfficesResultBody>, GetPostOfficesPayload> = PostOfficeRequests.getPostOffices()

    /**
     * Changes the current MenuState in place, then posts that same instance so observers run
     * again. If the state is null, the assignment is skipped and null is posted.
     */
    fun applyTabMenu(tabMenu: TabMenu) {
        shipmentsMenuState.value?.tabMenu = tabMenu
        shipmentsMenuState.postValue(shipmentsMenuState.value)
    }

    val deleteChangesResource: NetworkBoundResource<NetworkResourceResult<DeleteChangesResultBody>, DeleteChangesPayload> = DeleteChangesApi.deleteChanges()

    class ViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle? = null): AbstractSavedStateViewModelFactory(owner, bundle) {

        // key and modelClass are not read. Each request yields a MainViewModel wrapping the handle
        // that AbstractSavedStateViewModelFactory ties to the owner's saved state registry.
        override fun <T : ViewModel> create(key: String, modelClass: Class<T> ,handle: SavedStateHandle): T {
            return MainViewModel(handle) as T
        }
    }
}
