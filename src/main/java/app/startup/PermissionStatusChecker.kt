/*
 * Turns the state of a runtime permission into GRANTED, PERMANENTLY_DENIED or
 * SHOW_PERMISSION_DIALOG, for storage reads and for notifications. Each check combines the granted
 * state, Android's rationale flag and a stored "prompt shown" flag. That flag is written under the
 * same key by setStoragePromptShown or setNotificationPromptShown. Calling the matching setter
 * whenever the dialog is shown is what lets a later check report PERMANENTLY_DENIED.
 */
package app.startup

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.getBooleanPreference
import sk.rentano.slovenskaposta.helpers.BuildVersionKt.isAndroid13OrNewer
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.putBooleanPreference
import sk.rentano.slovenskaposta.managers.PermissionResult

object PermissionStatusChecker {

    fun getStoragePermissionResult(activity: Activity): PermissionResult =
        when {
            // On Android 13 and newer the storage permission is not asked for and counts as
            // granted.
            isAndroid13OrNewer() -> PermissionResult.GRANTED
            else -> {
                val wasPermissionPreviouslyShown = getBooleanPreference(
                    preferenceKey = "EXTERNAL_STORAGE_PROMPT_SHOWN_SHARED_PREFERENCES_KEY",
                    context = activity,
                )
                val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    READ_EXTERNAL_STORAGE,
                )

                when {
                    ContextCompat.checkSelfPermission(
                        activity,
                        READ_EXTERNAL_STORAGE,
                    ) == PackageManager.PERMISSION_GRANTED -> PermissionResult.GRANTED
                    // shouldShowRequestPermissionRationale is false both before the first request
                    // and after the user blocks further prompts; the stored flag separates the
                    // two. On the first check the flag is false, giving SHOW_PERMISSION_DIALOG.
                    // After one denial the rationale is true, so the dialog is still shown. Once
                    // prompts are blocked, a true flag and a false rationale give
                    // PERMANENTLY_DENIED.
                    wasPermissionPreviouslyShown && !shouldShowRequestPermissionRationale -> PermissionResult.PERMANENTLY_DENIED
                    else -> PermissionResult.SHOW_PERMISSION_DIALOG
                }
            }
        }

    fun getNotificationPermissionResult(activity: Activity): PermissionResult =
        when {
            // Follows the storage logic but applies only from Android 13, where POST_NOTIFICATIONS
            // is a runtime permission; older versions count as granted.
            isAndroid13OrNewer() -> {
                val wasPermissionPreviouslyShown = getBooleanPreference(
                    preferenceKey = "NOTIFICATION_PROMPT_SHOWN_SHARED_PREFERENCES_KEY",
                    context = activity,
                )
                val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    POST_NOTIFICATIONS,
                )

                when {
                    ContextCompat.checkSelfPermission(
                        activity,
                        POST_NOTIFICATIONS,
                    ) == PackageManager.PERMISSION_GRANTED -> PermissionResult.GRANTED
                    wasPermissionPreviouslyShown && !shouldShowRequestPermissionRationale -> PermissionResult.PERMANENTLY_DENIED
                    else -> PermissionResult.SHOW_PERMISSION_DIALOG
                }
            }
            else -> PermissionResult.GRANTED
        }

    fun setStoragePromptShown(activity: Activity) = putBooleanPreference(
        preferenceKey = "EXTERNAL_STORAGE_PROMPT_SHOWN_SHARED_PREFERENCES_KEY",
        preferenceValue = true,
        context = activity,
    )

    fun setNotificationPromptShown(activity: Activity) = putBooleanPreference(
        preferenceKey = "NOTIFICATION_PROMPT_SHOWN_SHARED_PREFERENCES_KEY",
        preferenceValue = true,
        context = activity,
    )
}
