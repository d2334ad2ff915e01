/*
 * Rebuilds the dialog's navigation arguments from a Bundle. fromBundle needs a non-null
 * "parameters" entry and wraps it, and throws IllegalArgumentException when the key is absent or
 * holds null.
 */
package sk.rentano.slovenskaposta.dialogs.bottomSelection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class BottomSelectionDialogArgs(
    val parameters: BottomSelectionDialogArguments
) : NavArgs {

    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSelectionDialogArgs {
            // The class loader is set before reading so the stored value can be restored with this
            // app's classes.
            bundle.classLoader = BottomSelectionDialogArgs::class.java.classLoader
            val __parameters : BottomSelectionDialogArguments?
            if (bundle.containsKey("parameters")) {
                // BottomSelectionDialogArguments is Serializable, so this check passes and the
                // entry is cast; the else branch applies only to types that implement neither
                // interface.
                if (Parcelable::class.java.isAssignableFrom(BottomSelectionDialogArguments::class.java) || Serializable::class.java.isAssignableFrom(BottomSelectionDialogArguments::class.java)) {
                    __parameters = bundle.get("parameters") as BottomSelectionDialogArguments?
                } else throw UnsupportedOperationException(BottomSelectionDialogArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                if (__parameters == null) {
                    throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.")
                }
            } else throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
            return BottomSelectionDialogArgs(__parameters)
        }
    }
}
