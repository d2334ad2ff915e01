/*
 * Rebuilds the rename dialog's arguments from a navigation Bundle and fails fast with an exception
 * on any bad input. The "parameters" key must be present, and its type must be Parcelable or
 * Serializable. The stored value must also be non-null.
 */
package sk.rentano.slovenskaposta.dialogs.shipmentRename

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ShipmentRenameDialogArgs(val parameters: ShipmentRenameDialogArguments): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShipmentRenameDialogArgs {
            // The class loader is set before reading so deserializing the stored value can resolve
            // this app's classes.
            bundle.classLoader = ShipmentRenameDialogArgs::class.java.classLoader
            if (!bundle.containsKey("parameters")) {
                throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
            } else {
                // ShipmentRenameDialogArguments implements Serializable, so this check passes and
                // the exception is never thrown for this type.
                if (!Parcelable::class.java.isAssignableFrom(ShipmentRenameDialogArguments::class.java) && !Serializable::class.java.isAssignableFrom(ShipmentRenameDialogArguments::class.java)) {
                    throw UnsupportedOperationException(ShipmentRenameDialogArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A value of another type under this key fails the cast with a
                    // ClassCastException.
                    val parameters = bundle["parameters"] as ShipmentRenameDialogArguments?
                    if (parameters == null) {
                        throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.")
                    } else {
                        return ShipmentRenameDialogArgs(parameters)
                    }
                }
            }
        }
    }
}
