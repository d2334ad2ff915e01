/*
 * Hosts the notifications navigation graph and runs the permission flow behind the
 * location-notification toggle. When the toggle is switched on, setRefreshing checks fine and
 * coarse location, then background location. It then either enables geofencing or shows a custom
 * alert. A choice made in that alert comes back through onDialogTypeSelected, which launches a
 * permission request, opens the app's system settings, or starts a login task. PermissionCallbacks
 * registers the two permission launchers and stores them on the view model, whose
 * isLocationEnabled value the result callbacks read back. Enabling or disabling writes the
 * preference, starts or stops the geofencing manager and posts a refresh through refreshState.
 */
package sk.rentano.slovenskaposta.screens.notifications.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.FragmentContainerBinding
import network.resource.NetworkBoundResource
import app.requests.AccountTasks
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Notifications
import sk.rentano.slovenskaposta.data.payloads.GetAccountAuthPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountAuthResultBody
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertListener
import sk.rentano.slovenskaposta.helpers.hasBackgroundLocationPermission
import sk.rentano.slovenskaposta.helpers.BuildVersionKt.isLegacyAndroid
import sk.rentano.slovenskaposta.helpers.navigateTo
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.helpers.AccountHelper.openUrlInCustomTab
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.putBooleanPreference
import sk.rentano.slovenskaposta.managers.PermissionResult
import sk.rentano.slovenskaposta.screens.notifications.activity.viewModels.RefreshState
import sk.rentano.slovenskaposta.screens.notifications.fragments.notifications.NotificationsFragmentDirections
import sk.rentano.slovenskaposta.screens.notifications.fragments.notifications.NotificationsView
import viewmodels.NotificationsViewModel

/**
 * Acts as the NotificationsView for its fragments and as the listener for custom alert choices, so
 * dialog results and toggle changes both end up in this activity.
 */
class NotificationsActivity : BaseActivity<ExtrasCallback, FragmentContainerBinding, AndroidViewModel, NotificationsActivity.PermissionCallbacks>(), NotificationsView, CustomAlertListener {
    companion object {
        // region PROPERTIES

        private fun getForegroundPermissions(activity: NotificationsActivity) =
            activity.foregroundPermissions

        // endregion

        // region FUNCTIONS

        fun updateLocationEnabled(activity: NotificationsActivity, enabled: Boolean) {
            // Lets the permission result callbacks apply the toggle value stored on the view model
            // once the required permissions are granted.
            activity.setLocationNotifications(enabled)
        }

        /**
         * The factory receives this activity and is used by the lazy viewModels delegate, so the
         * view model is built on first access.
         */
        private fun createViewModelFactory(activity: NotificationsActivity): ViewModelProvider.Factory =
            NotificationsViewModel.Factory(activity)

        private fun handleLoginResult(
            activity: NotificationsActivity,
            response: NetworkResourceResult<GetAccountAuthResultBody>,
        ) {
            // A success with a null body does nothing, and only a failed result shows the system
            // error toast.
            when (response.isSuccess) {
                true -> response.data?.let { body -> openUrlInCustomTab(activity, body.signinUrl) }
                false -> Toast.makeText(activity, R.string.system_error, Toast.LENGTH_SHORT).show()
            }
        }
        // endregion
    }

    // region PROPERTIES

    private var loginResource: NetworkBoundResource<NetworkResourceResult<GetAccountAuthResultBody>, GetAccountAuthPayload>? =
        null

    /**
     * Shared with PermissionCallbacks, which stores the launchers here and reads isLocationEnabled
     * back when a permission result arrives.
     */
    protected val viewModel: NotificationsViewModel by viewModels { createViewModelFactory(this) }

    /**
     * Order matters: checks use index 0 for fine and index 1 for coarse location, and the
     * background-permission branch looks at index 0 alone.
     */
    private val foregroundPermissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * The lint suppression covers a constant that only exists from API level 29.
     */
    @SuppressLint("InlinedApi")
    private val backgroundPermissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )
    // endregion

    // region FUNCTIONS

    private fun setLocationNotifications(enabled: Boolean) {
        // Both branches write the same preference with the passed value and differ only in
        // starting or stopping geofencing.
        when (enabled) {
            true -> {
                putBooleanPreference(
                    Notifications.RETAINED_NEARBY.code, enabled, this, false
                )
                PostaApplication.geofencingManager.start()
            }

            false -> {
                putBooleanPreference(
                    Notifications.RETAINED_NEARBY.code, enabled, this, false
                )
                PostaApplication.geofencingManager.stop()
            }
        }

        // Posted after either branch so observers refresh the notification list; postValue also
        // allows a call off the main thread.
        viewModel.refreshState.postValue(RefreshState.REFRESH_NOTIFICATIONS)
    }

    // region FUNCTIONS
    private fun observeLoginResult() {
        // Does nothing while loginResource is null, and observeOnce delivers just one result to
        // handleLoginResult.
        loginResource?.let { resource ->
            resource.result.let { result ->
                result.observeOnce(
                    this
                ) { response ->
                    handleLoginResult(this, response)
                }
            }
        }
    }

    private fun openAppSettings() {
        // Opens this app's details page in system settings, used when nothing is left to request
        // at runtime or the user has to change a permission by hand.
        startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:$packageName")
        })
    }

    // endregion

    // region OVERRIDDEN FUNCTIONS

    override fun getNavHostId(): Int = R.id.navHostFragment

    override fun getPermissionResult(): PermissionResult =
        PostaApplication.sessionProvider.getNotificationPermissionResult(this)

    /**
     * A new PermissionCallbacks is created on each call.
     */
    override fun getRequestLaunchers(): PermissionCallbacks = PermissionCallbacks()

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentContainerBinding =
        FragmentContainerBinding.inflate(layoutInflater)

    override fun onBindingReady(activityBinding: FragmentContainerBinding) {
        // If navController is null the notifications graph is never set.
        navController?.setGraph(R.xml.nav_notifications)
    }

    override fun getRefreshState(): MutableLiveData<RefreshState> = viewModel.refreshState

    override fun showAlert(type: CustomAlertDialogType) {
        // Alerts are navigation destinations, so showing one pushes a dialog onto the nav back
        // stack.
        this.navController?.navigateTo(
            directions = NotificationsFragmentDirections.toCustomAlertDialog(
                parameters = CustomAlertDialogArguments(type = type)
            )
        )
    }

    override fun onBackPressedAction() {
        // Back finishes the activity directly rather than popping fragments.
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onDialogTypeSelected(type: CustomAlertDialogType) {
        when (type) {
            CustomAlertDialogType.LOGIN -> {
                // A fresh task is created for each login choice, and its observer is attached
                // before load so the result goes to handleLoginResult.
                loginResource = AccountTasks.createGetAccountAuthTask()
                observeLoginResult()

                loginResource?.let { loginResource ->
                    loginResource.load(GetAccountAuthPayload())
                }
            }

            CustomAlertDialogType.NOTIFICATIONS_PERMISSION_SETTINGS,
            CustomAlertDialogType.LOCATION_GEOFENCING_BACKGROUND_UPDATE_SETTINGS -> openAppSettings()

            // Only fine location is checked. Example: fine is granted and background is missing,
            // so the background launcher runs; if background is already granted, settings open
            // instead.
            CustomAlertDialogType.LOCATION_GEOFENCING_BACKGROUND_PERMISSIONS -> when (
                ContextCompat.checkSelfPermission(
                    this,
                    getForegroundPermissions(activity = this)[0]
                )
            ) {
                PackageManager.PERMISSION_GRANTED -> when (hasBackgroundLocationPermission(this)) {
                    true -> openAppSettings()
                    false -> viewModel.backgroundPermissionsLauncher?.launch(backgroundPermissions)
                }
                else -> viewModel.backgroundPermissionsLauncher?.launch(backgroundPermissions)
            }

            CustomAlertDialogType.LOCATION_GEOFENCING_FOREGROUND_INFO -> {
                // Removes the info dialog before showing the background-permission dialog, so the
                // two are not stacked.
                navController?.popBackStack()
                showAlert(CustomAlertDialogType.LOCATION_GEOFENCING_BACKGROUND_PERMISSIONS)
            }
            // If both location permissions are already granted there is nothing to ask, so
            // settings open. Example: Pair(DENIED, GRANTED) misses the first case and launches the
            // request for both.
            CustomAlertDialogType.LOCATION_GEOFENCING_FOREGROUND_PERMISSIONS -> when (
                Pair(
                    ContextCompat.checkSelfPermission(
                        this, foregroundPermissions[0]
                    ), ContextCompat.checkSelfPermission(this, foregroundPermissions[1])
                )
            ) {
                Pair(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED) ->
                    openAppSettings()
                else -> viewModel.foregroundPermissionsLauncher?.launch(foregroundPermissions)
            }
            else -> {}
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        // The toggle value is stored first so that a later permission result can apply it through
        // updateLocationEnabled.
        viewModel.setLocationEnabled(refreshing)
        when (refreshing) {
            // Switching on follows this path: both foreground permissions plus background turns
            // geofencing on directly. Both foreground without background shows the foreground info
            // alert, which leads to the background request. Missing either foreground permission
            // shows the foreground permission alert.
            true -> when (
                Pair(
                    ContextCompat.checkSelfPermission(
                        this,
                        foregroundPermissions[0]
                    ), ContextCompat.checkSelfPermission(this, foregroundPermissions[1])
                )
            ) {
                Pair(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED) -> {
                    if (hasBackgroundLocationPermission(this)) {
                        setLocationNotifications(refreshing)
                    } else showAlert(CustomAlertDialogType.LOCATION_GEOFENCING_FOREGROUND_INFO)
                }
                else -> showAlert(CustomAlertDialogType.LOCATION_GEOFENCING_FOREGROUND_PERMISSIONS)
            }
            // Switching off needs no permissions and disables at once.
            false -> setLocationNotifications(refreshing)
        }
    }
    // endregion

    inner class PermissionCallbacks : ActionCallback {
        // region FUNCTIONS

        override fun registerLaunchers() {
            // Registered through registerForActivityResult, which Android requires before the
            // activity is started. The launchers are kept on the view model and used from
            // onDialogTypeSelected.
            viewModel.foregroundPermissionsLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                onForegroundPermissionsResult(this@NotificationsActivity, results)
            }

            viewModel.backgroundPermissionsLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                onBackgroundPermissionsResult(this@NotificationsActivity, results)
            }
        }

        // region CALLBACK FUNCTIONS

        private fun onForegroundPermissionsResult(
            activity: NotificationsActivity, results: Map<String, Boolean>
        ) {
            // An empty result map, as when a request is cancelled, counts as not granted. On
            // success, legacy Android applies the toggle at once; otherwise the background
            // permission is still needed, so its alert follows.
            when (results.isNotEmpty() && results.all { it.value }) {
                true -> when (isLegacyAndroid()) {
                    true -> updateLocationEnabled(activity, activity.viewModel.isLocationEnabled)
                    false -> activity.showAlert(CustomAlertDialogType.LOCATION_GEOFENCING_BACKGROUND_PERMISSIONS)
                }
                else -> when (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    getForegroundPermissions(activity)[0]
                ) && ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    getForegroundPermissions(activity)[1]
                )) {
                    false -> activity.showAlert(type = CustomAlertDialogType.LOCATION_GEOFENCING_BACKGROUND_UPDATE_SETTINGS)
                    true -> {}
                }
            }
        }

        private fun onBackgroundPermissionsResult(
            activity: NotificationsActivity, results: Map<String, Boolean>
        ) {
            // Only a full grant applies the stored toggle value, and any denial leaves the
            // preference and geofencing as they were.
            when (results.isNotEmpty() && results.all { it.value }) {
                true -> updateLocationEnabled(activity, activity.viewModel.isLocationEnabled)
                else -> {}
            }
        }

        // endregion
    }
    // endregion
}
