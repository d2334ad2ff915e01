/*
 * Rebuilds the screen's navigation arguments from a Bundle. The only key is the required
 * "parameters", which must hold a non-null SelectPositionFragmentArguments. A missing key or a
 * null value throws IllegalArgumentException. The class check throws UnsupportedOperationException
 * when that class is neither Parcelable nor Serializable.
 */
package sk.rentano.slovenskaposta.screens.addressLabel.fragments.selectPosition

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SelectPositionFragmentArgs(
    val parameters: SelectPositionFragmentArguments
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectPositionFragmentArgs {
            // The bundle loads the stored value's class with this loader when it unpacks it.
            bundle.classLoader = SelectPositionFragmentArgs::class.java.classLoader
            val parameters: SelectPositionFragmentArguments?
            if (bundle.containsKey("parameters")) {
                // The check looks at the declared class, not the stored value, so it gives the
                // same result for every bundle.
                if (!Parcelable::class.java.isAssignableFrom(SelectPositionFragmentArguments::class.java) && !Serializable::class.java.isAssignableFrom(SelectPositionFragmentArguments::class.java)) {
                    throw UnsupportedOperationException(SelectPositionFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored value of another type fails this cast with ClassCastException, and a
                // null value is rejected on the next line.
                parameters = bundle["parameters"] as SelectPositionFragmentArguments?
                if (parameters == null) {
                    throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
            }

            return SelectPositionFragmentArgs(parameters)
        }
    }
}
