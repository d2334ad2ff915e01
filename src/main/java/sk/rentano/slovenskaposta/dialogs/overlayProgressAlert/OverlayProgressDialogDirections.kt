/*
 * Builds the navigation action from the overlay progress dialog to the custom alert dialog. Both
 * the outer constructor and the action class are private, so the companion factory is the only way
 * to get one. The navigation component reads the action id and the argument Bundle from the
 * returned NavDirections.
 */
package sk.rentano.slovenskaposta.dialogs.overlayProgressAlert

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments

class OverlayProgressDialogDirections private constructor() {
    private class ActionToCustomAlertDialog(
        private val parameters: CustomAlertDialogArguments,
    ) : NavDirections {
        override val actionId: Int = R.id.action_overlayProgrssAlertDialog_to_customAlertDialog

        /**
         * Builds a new Bundle on each read and stores the parameters under the key "parameters",
         * as Parcelable if the class implements it and otherwise as Serializable. An unsupported
         * type throws here, when the arguments are read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class, not on the runtime instance, so its
                // result is the same for every call.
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

        /**
         * Two actions are equal only if they are the same class and have equal parameters.
         * hashCode uses the same field, so the equals/hashCode contract holds.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionToCustomAlertDialog

            if (parameters != other.parameters) return false

            return true
        }

        override fun hashCode(): Int {
            return parameters.hashCode()
        }

        override fun toString(): String {
            return "ActionOverlayProgressAlertDialogToCustomAlertDialog(parameters=$parameters)"
        }
    }

    companion object {
        fun actionToCustomAlertDialog(parameters: CustomAlertDialogArguments): NavDirections =
            ActionToCustomAlertDialog(parameters)
    }
}
