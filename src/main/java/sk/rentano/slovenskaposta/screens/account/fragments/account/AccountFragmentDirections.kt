/*
 * Builds the navigation action from the account screen to the custom alert dialog and carries the
 * dialog arguments in a Bundle. The companion factory is the only way to create the private action
 * class. The arguments bundle is rebuilt each time it is read.
 */
package sk.rentano.slovenskaposta.screens.account.fragments.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments

class AccountFragmentDirections {
  private data class ActionAccountFragmentToCustomAlertDialog(
    val parameters: CustomAlertDialogArguments
  ) : NavDirections {
    override val actionId: Int = R.id.action_accountFragment_to_customAlertDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Parcelable check comes first, so a type that implements both interfaces is stored as
        // Parcelable under "parameters". A type that implements neither throws when arguments is
        // read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java))
            {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          throw UnsupportedOperationException(CustomAlertDialogArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionAccountFragmentToCustomAlertDialog(parameters: CustomAlertDialogArguments): NavDirections =
        ActionAccountFragmentToCustomAlertDialog(parameters)
  }
}
