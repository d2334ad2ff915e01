/*
 * Provides the navigation action from the notifications screen to the custom alert dialog. The
 * companion's `toCustomAlertDialog` wraps a `CustomAlertDialogArguments` in a private
 * `NavDirections` implementation. That object supplies the action id and packs the arguments into
 * a `Bundle` under the key "parameters".
 */
package sk.rentano.slovenskaposta.screens.notifications.fragments.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments

class NotificationsFragmentDirections {
    companion object {
        fun toCustomAlertDialog(parameters: CustomAlertDialogArguments): NavDirections =
            ActionToCustomAlertDialog(parameters)
    }

    private class ActionToCustomAlertDialog(private val parameters: CustomAlertDialogArguments) :
        NavDirections {
        /**
         * Fixed for every instance; only the arguments differ between two directions.
         */
        override val actionId: Int = R.id.action_to_customAlertDialog

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The type is checked each time the bundle is built: Parcelable is tried first,
                // then Serializable. Any other type throws `UnsupportedOperationException` only
                // when `arguments` is read, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
                    result.putParcelable("parameters", parameters as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
                    result.putSerializable("parameters", parameters as Serializable)
                } else {
                    throw UnsupportedOperationException(CustomAlertDialogArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Two actions are equal when their parameters are equal, and `hashCode` below uses the
         * same field, so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionToCustomAlertDialog) {
                return false
            }
            if (parameters != other.parameters) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = parameters.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionNotificationsFragmentToCustomAlertDialog(parameters=$parameters)"
    }
}
