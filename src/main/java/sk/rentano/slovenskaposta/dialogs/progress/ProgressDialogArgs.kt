/*
 * Holds the single required argument of the progress dialog and rebuilds it from a navigation
 * Bundle. fromBundle checks the key first and then reads the value as Parcelable or Serializable.
 * A missing key, a null value and an unsupported type each raise their own exception. Equality and
 * hash code follow the parameters.
 */
package sk.rentano.slovenskaposta.dialogs.progress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ProgressDialogArgs(
    val parameters: ProgressDialogArguments,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is ProgressDialogArgs) false else parameters == other.parameters
    }

    override fun hashCode(): Int {
        return parameters.hashCode()
    }

    override fun toString(): String {
        return "ProgressDialogArgs(parameters=$parameters)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgressDialogArgs {
            // Sets the class loader before reading, so a custom argument class can be unpacked
            // from the Bundle.
            bundle.classLoader = ProgressDialogArgs::class.java.classLoader
            return when {
                bundle.containsKey("parameters") -> {
                    // This check is on the declared class. If a value of another type is stored
                    // under the key, the cast throws ClassCastException instead.
                    val parameters = if (Parcelable::class.java.isAssignableFrom(ProgressDialogArguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProgressDialogArguments::class.java)) {
                        bundle.get("parameters") as ProgressDialogArguments?
                            ?: throw IllegalArgumentException("Argument \"parameters\" is marked as non-null " +
                                    "but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(ProgressDialogArguments::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    ProgressDialogArgs(parameters)
                }
                else -> {
                    throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
                }
            }
        }
    }
}
