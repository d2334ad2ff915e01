/*
 * Builds notification settings payloads and checks background location access.
 */
package sk.rentano.slovenskaposta.helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import sk.rentano.slovenskaposta.data.models.Notifications
import sk.rentano.slovenskaposta.data.payloads.CreateAccountNotifsPayload
import sk.rentano.slovenskaposta.helpers.BuildVersionKt.isLegacyAndroid

/**
 * Holds one entry, which hasBackgroundLocationPermission reads by index zero.
 */
private val backgroundPermissions = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

/**
 * Every notification flag is off.
 */
fun emptyNotifsPayload() = CreateAccountNotifsPayload(
        false,
        false,
        false,
        false,
        false
)

/**
 * Reads five boolean preferences, keyed by Notifications codes, in the order the payload
 * constructor takes them.
 */
fun createNotifsPayload(context: Context): CreateAccountNotifsPayload {
    return CreateAccountNotifsPayload(
            PreferenceHelper.getBooleanPreference(Notifications.PARCEL_STATE_CHANGE.code, context),
            PreferenceHelper.getBooleanPreference(Notifications.PARCEL_DELIVERED.code, context),
            PreferenceHelper.getBooleanPreference(Notifications.PARCEL_HANDOVER_EXPIRE.code, context),
            PreferenceHelper.getBooleanPreference(Notifications.EPH_PARCEL_HANDOVER_EXPIRE.code, context),
            PreferenceHelper.getBooleanPreference(Notifications.EPH_PARCEL_DELIVERED.code, context)
    )
}

/**
 * True without any permission check when isLegacyAndroid() returns true; otherwise background
 * location must be granted.
 */
fun hasBackgroundLocationPermission(context: Context) =
        isLegacyAndroid() || ContextCompat.checkSelfPermission(context, backgroundPermissions[0]) == PackageManager.PERMISSION_GRANTED
