/*
 * Rebuilds SelectKindFragmentArgs from a Bundle that must hold a non-null "parameters" entry. A
 * missing key or a null value throws IllegalArgumentException.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.selectKind

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class SelectKindFragmentArgs(val parameters: SelectKindFragmentArguments): NavArgs {

    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectKindFragmentArgs {
            // Sets the class loader so the app's own SelectKindFragmentArguments class can be
            // resolved when the value is read back.
            bundle.classLoader = SelectKindFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("parameters")) {
                // SelectKindFragmentArguments implements Serializable, so this guard does not
                // throw for the current type.
                if (!Parcelable::class.java.isAssignableFrom(
                        SelectKindFragmentArguments::class.java) &&
                    !Serializable::class.java.isAssignableFrom(
                        SelectKindFragmentArguments::class.java)) {
                    throw UnsupportedOperationException(
                        "${SelectKindFragmentArguments::class.java.name
                        } must implement Parcelable or Serializable or must be an Enum.")
                }
                // An entry of another type fails the cast with ClassCastException rather than
                // IllegalArgumentException.
                val parameters = bundle.get(
                    "parameters") as SelectKindFragmentArguments?
                    ?: throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.")
                SelectKindFragmentArgs(parameters)
            } else {
                throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
