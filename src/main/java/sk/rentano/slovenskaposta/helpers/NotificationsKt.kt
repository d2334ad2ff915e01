package sk.rentano.slovenskaposta.helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import sk.rentano.slovenskaposta.data.models.Notifications
import sk.rentano.slovenskaposta.data.payloads.CreateAccountNotifsPayload

private val backgroundPermissions = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

/**
 * Every notification flag is off.
 */
fun emptyNotifsPayload() = CreateAccountNotifsPayload(
        parcelStateChange = false,
        parcelDelivered = false,
        parcelHandoverExpire = false,
        ephParcelHandoverExpire = false,
        ephParcelDelivered = false
)

/**
 * Each flag is read from the preference stored under its Notifications code.
 */
fun createNotifsPayload(context: Context): CreateAccountNotifsPayload {
    return CreateAccountNotifsPayload(
            parcelStateChange = PreferenceHelper.getBooleanPreference(Notifications.PARCEL_STATE_CHANGE.code, context),
            parcelDelivered = PreferenceHelper.getBooleanPreference(Notifications.PARCEL_DELIVERED.code, context),
            parcelHandoverExpire = PreferenceHelper.getBooleanPreference(Notifications.PARCEL_HANDOVER_EXPIRE.code, context),
            ephParcelHandoverExpire = PreferenceHelper.getBooleanPreference(Notifications.EPH_PARCEL_HANDOVER_EXPIRE.code, context),
            ephParcelDelivered = PreferenceHelper.getBooleanPreference(Notifications.EPH_PARCEL_DELIVERED.code, context)
    )
}

/**
 * When isLegacyAndroid() is true, the permission is treated as granted without checking.
 */
fun hasBackgroundLocationPermission(context: Context) =
        isLegacyAndroid() || ContextCompat.checkSelfPermission(context, backgroundPermissions[0]) == PackageManager.PERMISSION_GRANTED
