/*
 * Rebuilds the dialog's single required argument from a navigation Bundle, and InfoDialog reads it
 * through navArgs(). A missing or null value stops with an exception instead of yielding a partial
 * object.
 */
package sk.rentano.slovenskaposta.dialogs.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class InfoDialogArgs(
    val parameters: InfoDialogArguments
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoDialogArgs {
            // Lets the Bundle load the app's own InfoDialogArguments class when it deserializes
            // the value.
            bundle.setClassLoader(InfoDialogArgs::class.java.classLoader)
            val __parameters: InfoDialogArguments?
            if (bundle.containsKey("parameters")) {
                if (Parcelable::class.java.isAssignableFrom(InfoDialogArguments::class.java) || Serializable::class.java.isAssignableFrom(
                        InfoDialogArguments::class.java
                    )
                ) {
                    // A value of a different type under this key fails the cast with
                    // ClassCastException.
                    __parameters =
                        bundle.get("parameters") as InfoDialogArguments?
                } else {
                    throw UnsupportedOperationException("${InfoDialogArguments::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key may be present yet hold null, and that case is rejected too.
                if (__parameters == null) {
                    throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
            }
            return InfoDialogArgs(__parameters)
        }
    }
}
