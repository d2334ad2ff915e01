/*
 * isMigrationPending checks a stored flag. readLegacyAccount builds an AccountResultBody only when
 * guest id, account id and API key are all stored, then sets the flag whether or not it found
 * them. showNearbyPermissionNotification stands apart: it stores false for the nearby notification
 * preference when a location permission is missing.
 */
package app.startup

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import sk.rentano.slovenskaposta.data.models.AuthenticationMigrationData
import sk.rentano.slovenskaposta.data.models.Notifications
import sk.rentano.slovenskaposta.data.resultBodies.AccountResultBody
import sk.rentano.slovenskaposta.helpers.createNotifsPayload
import sk.rentano.slovenskaposta.helpers.getApplicationLanguage
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.getBooleanPreference
import sk.rentano.slovenskaposta.helpers.getLocationPermissions
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.getStringPreference
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.putBooleanPreference

/**
 * Reads account data kept in legacy preferences and marks the migration as done.
 */
object AccountMigration {

    /**
     * Language and notification settings come from the current context, not from legacy storage;
     * error, platform and user stay null.
     */
    private fun buildAccountResult(context: Context, authenticationMigrationData: AuthenticationMigrationData) =
        AccountResultBody(
            lang = getApplicationLanguage(context),
            notifs = createNotifsPayload(context),
            id = authenticationMigrationData.accountId,
            apiKey = authenticationMigrationData.apiKey,
            error = null,
            platform = null,
            user = null,
        )

    fun setMigrationSuccess(context: Context) {
        putBooleanPreference(
            preferenceKey = "MIGRATION_SUCCESS_PREFERENCES_KEY",
            preferenceValue = true,
            context = context,
            useApply = false,
        )
    }

    /**
     * If one location permission is denied, the filtered list holds it and the preference is
     * stored as false. If all are granted, nothing is written and any earlier value stays.
     */
    fun showNearbyPermissionNotification(context: Context) {
        getLocationPermissions()
            .filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
            .also {
                if (it.isNotEmpty()) {
                    putBooleanPreference(
                        preferenceKey = Notifications.RETAINED_NEARBY.code,
                        preferenceValue = false,
                        context = context,
                        useApply = false,
                    )
                }
            }
    }

    fun readLegacyAccount(context: Context): AccountResultBody? {
        val guestId = getStringPreference(preferenceKey = "GUEST_ID", context = context)
        val accountId = getStringPreference(preferenceKey = "ACCOUNT_ID", context = context)
        val apiKey = getStringPreference(preferenceKey = "API_KEY", context = context)

        // guestId must be present for a result, though buildAccountResult copies only accountId
        // and apiKey into it.
        val accountResult = if (guestId != null && accountId != null && apiKey != null) {
            buildAccountResult(
                context = context,
                authenticationMigrationData = AuthenticationMigrationData(
                    guestId = guestId,
                    accountId = accountId,
                    apiKey = apiKey,
                ),
            )
        } else {
            null
        }
        // Runs even when the result is null, so the legacy keys are not read again once
        // isMigrationPending sees the flag.
        setMigrationSuccess(context)
        return accountResult
    }

    fun isMigrationPending(context: Context) =
        !getBooleanPreference(preferenceKey = "MIGRATION_SUCCESS_PREFERENCES_KEY", context = context)
}
