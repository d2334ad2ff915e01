/*
 * Lists location permissions either still missing or needed for the running Android version.
 */
package sk.rentano.slovenskaposta.helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Returns those of fine and coarse location not yet granted, an empty array when both are granted;
 * background location is never checked here.
 */
fun getMissingLocationPermissions(context: Context): Array<String> {
    val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    )
    return permissions.filter {
        ContextCompat.checkSelfPermission(
                context,
                it
        ) != PackageManager.PERMISSION_GRANTED
    }.toTypedArray()
}

fun getLocationPermissions() : List<String> {
    val locationPermissions = mutableListOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )
    // Background location is a separate permission only from Android 10 (API 29).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        locationPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }
    return locationPermissions
}
