/*
 * Rebuilds the dialog's navigation arguments from a Bundle, requiring a non-null value under the
 * "parameters" key. fromBundle sets the class loader, checks that the key exists and that the
 * argument type is Parcelable or Serializable, then casts and rejects null. A missing key or a
 * null value throws IllegalArgumentException.
 */
package sk.rentano.slovenskaposta.dialogs.customAlert

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CustomAlertDialogArgs(
    val parameters: CustomAlertDialogArguments
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomAlertDialogArgs {
            // The class loader is set so the stored object can be rebuilt with this app's classes.
            bundle.classLoader = CustomAlertDialogArgs::class.java.classLoader
            val __parameters : CustomAlertDialogArguments?
            if (bundle.containsKey("parameters")) {
                // CustomAlertDialogArguments implements Serializable, so for this type the check
                // passes and the UnsupportedOperationException branch is not reached.
                if (Parcelable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
                    __parameters = bundle.get("parameters") as CustomAlertDialogArguments?
                } else {
                    throw UnsupportedOperationException(CustomAlertDialogArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__parameters == null) {
                    throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
            }
            return CustomAlertDialogArgs(__parameters)
        }
    }

}
