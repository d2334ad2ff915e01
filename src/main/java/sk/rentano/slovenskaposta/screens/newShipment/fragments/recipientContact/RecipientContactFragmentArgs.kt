/*
 * Turns the Bundle handed to the recipient contact screen back into a typed
 * RecipientContactFragmentArgs. fromBundle reads the "parameters" entry and throws when the key is
 * absent, the value is null, or the type is neither Parcelable nor Serializable. A returned object
 * therefore always holds a non-null value.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RecipientContactFragmentArgs(
  public val parameters: RecipientContactFragmentArguments
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RecipientContactFragmentArgs {
      bundle.setClassLoader(RecipientContactFragmentArgs::class.java.classLoader)
      val __parameters : RecipientContactFragmentArguments?
      if (bundle.containsKey("parameters")) {
        if (Parcelable::class.java.isAssignableFrom(RecipientContactFragmentArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(RecipientContactFragmentArguments::class.java))
            {
          // The nullable cast lets a stored null through to the check below; a value of another
          // class fails here with ClassCastException.
          __parameters = bundle.get("parameters") as RecipientContactFragmentArguments?
        } else {
          throw UnsupportedOperationException(RecipientContactFragmentArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__parameters == null) {
          throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
      }
      return RecipientContactFragmentArgs(__parameters)
    }
  }
}
