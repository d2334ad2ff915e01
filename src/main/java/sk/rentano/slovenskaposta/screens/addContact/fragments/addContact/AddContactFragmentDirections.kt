/*
 * Builds the navigation action that opens the custom alert dialog from the add-contact screen,
 * carrying one CustomAlertDialogArguments value. Callers use the companion factory, which returns
 * the action as NavDirections. The navigation library then reads actionId and the arguments
 * bundle, so equality and hashing depend only on that single argument.
 */
package sk.rentano.slovenskaposta.screens.addContact.fragments.addContact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments

/**
 * The private constructor leaves the companion factory as the only way to create the action.
 */
class AddContactFragmentDirections private constructor() {
  private class ActionAddContactFragmentToCustomAlertDialog(
    private val parameters: CustomAlertDialogArguments
  ) : NavDirections {
    override val actionId: Int = R.id.action_addContactFragment_to_customAlertDialog

    override val arguments: Bundle get() {
      val result = Bundle()
      // The argument type is checked each time the arguments are read. Parcelable is tried first,
      // then Serializable, and any other type makes this getter throw instead of returning a
      // bundle.
      if (Parcelable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
        result.putParcelable("parameters", this.parameters as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)
          ) {
        result.putSerializable("parameters", this.parameters as Serializable)
      } else {
        throw UnsupportedOperationException(CustomAlertDialogArguments::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionAddContactFragmentToCustomAlertDialog) {
        return false
      }
      if (parameters != other.parameters) return false
      return true
    }

    override fun hashCode(): Int {
      return parameters.hashCode()
    }

    override fun toString(): String =
        "ActionAddContactFragmentToCustomAlertDialog(parameters=" + parameters + ")"
  }

  companion object {
    fun actionAddContactFragmentToCustomAlertDialog(parameters: CustomAlertDialogArguments):
        NavDirections = ActionAddContactFragmentToCustomAlertDialog(parameters)
  }
}
