/*
 * Reads the services screen's navigation arguments from a Bundle. fromBundle needs the key
 * parameters and casts its value to ServicesFragmentArguments. It throws IllegalArgumentException
 * when the key is missing or holds null, and UnsupportedOperationException when that type is
 * neither Parcelable nor Serializable.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.services

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ServicesFragmentArgs(
	val parameters: ServicesFragmentArguments,
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ServicesFragmentArgs {
			// The class loader is set before reading, so the stored value's class can be resolved
			// when the Bundle is unpacked.
			bundle.classLoader = ServicesFragmentArgs::class.java.classLoader
			val __parameters : ServicesFragmentArguments?
			if (bundle.containsKey("parameters")) {
				if (Parcelable::class.java.isAssignableFrom(ServicesFragmentArguments::class.java) || Serializable::class.java.isAssignableFrom(ServicesFragmentArguments::class.java)) {
					__parameters = bundle.get("parameters") as ServicesFragmentArguments?
				} else {
					throw UnsupportedOperationException(ServicesFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__parameters == null) {
					throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
			}
			return ServicesFragmentArgs(__parameters)
		}
	}
}
