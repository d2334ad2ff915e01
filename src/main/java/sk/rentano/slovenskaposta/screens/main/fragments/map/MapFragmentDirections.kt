/*
 * Builds the navigation action that leads from the map screen to the custom alert dialog. The
 * companion factory wraps the dialog arguments in a private NavDirections with a fixed action id.
 * Its Bundle is rebuilt on each read of arguments and stores the parameters under the "parameters"
 * key as Parcelable or Serializable.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments

class MapFragmentDirections private constructor() {
  private data class ActionMapFragmentToCustomAlertDialog(
    public val parameters: CustomAlertDialogArguments
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mapFragment_to_customAlertDialog

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is made on the class, not the instance, so every call takes the same branch,
        // and Parcelable is preferred when the type implements both.
        if (Parcelable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          throw UnsupportedOperationException(CustomAlertDialogArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionMapFragmentToCustomAlertDialog(parameters: CustomAlertDialogArguments):
        NavDirections = ActionMapFragmentToCustomAlertDialog(parameters)
  }
}
