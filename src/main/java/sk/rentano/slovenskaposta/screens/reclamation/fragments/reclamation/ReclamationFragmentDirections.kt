/*
 * Builds the navigation directions that leave the reclamation screen. One action opens the custom
 * alert dialog and puts its CustomAlertDialogArguments under the key "parameters". The other
 * action goes to the alternate destination and carries no arguments. Both return NavDirections, so
 * callers can pass either one to the navigation controller the same way.
 */
package sk.rentano.slovenskaposta.screens.reclamation.fragments.reclamation

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments

class ReclamationFragmentDirections {
    companion object {
        @JvmStatic
        fun actionReclamationFragmentToCustomAlertDialog(parameters: CustomAlertDialogArguments): NavDirections {
            return ActionReclamationFragmentToCustomAlertDialog(parameters)
        }
        @JvmStatic
        fun actionReclamationFragmentToAlternate(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_reclamationFragment_to_alternate)
        }
    }
    /**
     * Being private and a data class, it shows callers only NavDirections, and two instances are
     * equal when their wrapped parameters are equal.
     */
    private data class ActionReclamationFragmentToCustomAlertDialog(
        private val parameters: CustomAlertDialogArguments
    ) : NavDirections {
        /**
         * A new Bundle is built on every read of arguments, so changing one returned Bundle never
         * affects later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as a Parcelable. A type that implements neither makes this getter throw.
                if (Parcelable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
                    result.putParcelable("parameters", this.parameters as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
                    result.putSerializable("parameters", this.parameters as Serializable)
                } else {
                    throw UnsupportedOperationException(CustomAlertDialogArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
        override val actionId: Int
            get() = R.id.action_reclamationFragment_to_customAlertDialog
    }
}
