/*
 * Wraps the app's default SharedPreferences in one call per value type. Getters return fixed
 * defaults (0, 0L, false or null) when a key is absent. Each setter opens an editor, writes one
 * value and saves it with apply, which writes to disk later, or with commit, which blocks until
 * the write ends. Objects are kept as JSON strings through toJson and fromJson, so a put and a get
 * of an object share one string key. clearPreferences removes a fixed set of keys with commit and
 * then clears the AccountHelper caches.
 */
package sk.rentano.slovenskaposta.helpers

import android.content.Context
import android.preference.PreferenceManager
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.Notifications

object PreferenceHelper {

fun getIntPreference(preferenceKey: String, context: Context): Int {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    // A stored 0 and a missing key both come back as 0, so callers can't tell them apart.
    return preferences.getInt(preferenceKey, 0)
}

fun getLongPreference(preferenceKey: String, context: Context): Long {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    return preferences.getLong(preferenceKey, 0L)
}

fun getStringPreference(preferenceKey: String, context: Context): String? {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    // getString throws ClassCastException if the key holds a value of another type.
    return preferences.getString(preferenceKey, null)
}

/**
 * Returns null when the key is absent. Otherwise it decodes the JSON written by
 * putObjectPreference through fromJson.
 */
fun <T> getObjectPreference(preferenceKey: String, context: Context, tClass: Class<T>): T? {
    val encodedShipments = getStringPreference(preferenceKey, context)
    return encodedShipments?.let {
        it.fromJson(tClass)
    }
}

fun getBooleanPreference(preferenceKey: String, context: Context): Boolean {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    // A missing key reads as false.
    return preferences.getBoolean(preferenceKey, false)
}

/**
 * useApply defaults to true; clearPreferences passes false so each removal is written before it
 * goes on.
 */
fun removePreference(preferenceKey: String, context: Context, useApply:Boolean = true) {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    val preferenceEditor = preferences.edit()
    preferenceEditor.remove(preferenceKey)

    // apply updates the in-memory values at once and writes to disk in the background; commit
    // writes now and returns a success flag that is ignored here.
    if (useApply) {
        preferenceEditor.apply()
    } else {
        preferenceEditor.commit()
    }
}

/**
 * The int and long setters have no default for useApply, so each caller must choose apply or
 * commit.
 */
fun putIntPreference(preferenceKey: String, preferenceValue: Int, context: Context, useApply:Boolean) {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    val preferenceEditor = preferences.edit()
    preferenceEditor.putInt(preferenceKey, preferenceValue)

    if (useApply) {
        preferenceEditor.apply()
    } else {
        preferenceEditor.commit()
    }
}

fun putLongPreference(preferenceKey: String, preferenceValue: Long, context: Context, useApply:Boolean) {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    val preferenceEditor = preferences.edit()
    preferenceEditor.putLong(preferenceKey, preferenceValue)

    if (useApply) {
        preferenceEditor.apply()
    } else {
        preferenceEditor.commit()
    }
}

fun putStringPreference(preferenceKey: String, preferenceValue: String, context: Context, useApply:Boolean = true) {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    val preferenceEditor = preferences.edit()
    preferenceEditor.putString(preferenceKey, preferenceValue)

    if (useApply) {
        preferenceEditor.apply()
    } else {
        preferenceEditor.commit()
    }
}

/**
 * Stored as a toJson string under the key. Read it back with getObjectPreference using the same
 * class.
 */
fun putObjectPreference(preferenceKey: String, preferenceValue: Serializable, context: Context, useApply:Boolean = true) {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    val preferenceEditor = preferences.edit()
    preferenceEditor.putString(preferenceKey, preferenceValue.toJson())

    if (useApply) {
        preferenceEditor.apply()
    } else {
        preferenceEditor.commit()
    }
}

fun putBooleanPreference(preferenceKey: String, preferenceValue: Boolean, context: Context, useApply:Boolean = true) {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    val preferenceEditor = preferences.edit()
    preferenceEditor.putBoolean(preferenceKey, preferenceValue)

    if (useApply) {
        preferenceEditor.apply()
    } else {
        preferenceEditor.commit()
    }
}

/**
 * Each key is removed with commit, so all of them are gone from disk before
 * AccountHelper.clearCaches runs.
 */
fun clearPreferences(context: Context) {
    removePreference("TRACKING_SHIPMENTS_CURSOR_SHARED_PREFERENCES_KEY_V2", context, false)
    removePreference("SHIPMENTS_LAST_COUNT_DB", context, false)
    removePreference("GUEST_ID", context, false)
    removePreference("LAST_SELECTED_SENDER_CONTACT__SHARED_PREFERENCES_KEY", context, false)
    // Notification settings are stored under the code of each Notifications entry, so these keys
    // come from the enum.
    removePreference(Notifications.PARCEL_STATE_CHANGE.code, context, false)
    removePreference(Notifications.PARCEL_DELIVERED.code, context, false)
    removePreference(Notifications.PARCEL_HANDOVER_EXPIRE.code, context, false)
    removePreference(Notifications.EPH_PARCEL_DELIVERED.code, context, false)
    removePreference(Notifications.EPH_PARCEL_HANDOVER_EXPIRE.code, context, false)
    AccountHelper.clearCaches()
}
}
