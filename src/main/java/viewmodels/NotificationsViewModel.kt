package viewmodels

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.screens.notifications.activity.viewModels.RefreshState

/**
 * The notifications screen's view model: the location permission launchers, the nearby-parcel
 * choice waiting for those permissions, and the list refresh signal.
 */
class NotificationsViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Plain fields, null until the activity registers them again after recreation.
     */
    var foregroundPermissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    var backgroundPermissionsLauncher: ActivityResultLauncher<Array<String>>? = null

    val refreshState: MutableLiveData<RefreshState> = MutableLiveData()

    /**
     * The last requested nearby-parcel setting, kept in the saved state so the permission callbacks
     * can apply it after recreation; false until set.
     */
    val isLocationEnabled: Boolean
        get() = state.get<Boolean>("LOCATION_ENABLED__BUNDLE_KEY") ?: false

    fun setLocationEnabled(enabled: Boolean) {
        state["LOCATION_ENABLED__BUNDLE_KEY"] = enabled
    }

    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return NotificationsViewModel(handle) as T
        }
    }
}
