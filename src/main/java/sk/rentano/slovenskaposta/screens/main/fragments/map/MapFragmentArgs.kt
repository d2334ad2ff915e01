/*
 * Rebuilds the map fragment's navigation arguments from a Bundle. fromBundle requires the
 * "parameters" key to hold a non-null MapFragmentArguments and wraps it in MapFragmentArgs,
 * throwing IllegalArgumentException when the key is missing or its value is null.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MapFragmentArgs(
    val mode: MapFragmentArguments
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapFragmentArgs {
            // The class loader is set before any read so the bundle can deserialize the argument
            // class.
            bundle.classLoader = MapFragmentArgs::class.java.classLoader
            val __parameters : MapFragmentArguments?
            if (bundle.containsKey("parameters")) {
                if (Parcelable::class.java.isAssignableFrom(MapFragmentArguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(MapFragmentArguments::class.java)) {
                    // The untyped get with a nullable cast lets a stored null reach the check
                    // below, while a value of another type throws ClassCastException.
                    __parameters = bundle.get("parameters") as MapFragmentArguments?
                } else {
                    throw UnsupportedOperationException(MapFragmentArguments::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Rejecting null here guarantees that the returned args hold a non-null mode.
                if (__parameters == null) {
                    throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists for this key, so a bundle without it is rejected outright.
                throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
            }
            return MapFragmentArgs(__parameters)
        }
    }
}
