/*
 * Carries the single navigation argument of the properties screen, a PropertiesFragmentArguments,
 * and rebuilds it from a Bundle under the key "parameters". fromBundle returns only when the key
 * is present, the type can travel in a bundle and the value is not null. In every other case it
 * throws instead.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.properties

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class PropertiesFragmentArgs(
    val parameters: sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesFragmentArguments
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesFragmentArgs {
            // The bundle gets this class's loader so it can unpack the app's own parcelable types.
            bundle.setClassLoader(sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesFragmentArgs::class.java.classLoader)
            val __parameters: sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesFragmentArguments?
            if (bundle.containsKey("parameters")) {
                // The check looks at the declared class, not the stored value, so an unsupported
                // type fails even when a value is present.
                if (Parcelable::class.java.isAssignableFrom(sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesFragmentArguments::class.java) || Serializable::class.java.isAssignableFrom(
                        sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesFragmentArguments::class.java
                    )
                ) {
                    __parameters = bundle.get("parameters")
                        as sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesFragmentArguments?
                    if (__parameters == null) {
                        // The argument is non-null, so a stored null is rejected here rather than
                        // passed on.
                        throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesFragmentArguments::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // There is no default value, so a bundle without the key always fails.
                throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
            }
            return sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesFragmentArgs(__parameters)
        }
    }
}
