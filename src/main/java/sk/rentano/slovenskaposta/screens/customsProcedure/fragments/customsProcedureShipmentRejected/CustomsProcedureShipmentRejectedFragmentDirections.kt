/*
 * Builds the navigation action from the shipment-rejected screen to the info dialog, packing the
 * dialog arguments into a Bundle under the key "parameters".
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureShipmentRejected

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogArguments

class CustomsProcedureShipmentRejectedFragmentDirections {
    companion object {
        /**
         * The action class is private, so callers get it only as a plain NavDirections through
         * this factory.
         */
        fun toInfoDialog(parameters: InfoDialogArguments): NavDirections =
            ActionCustomsProcedureShipmentRejectedFragmentToInfoDialog(parameters)
    }

    private class ActionCustomsProcedureShipmentRejectedFragmentToInfoDialog(
        private val parameters: InfoDialogArguments
    ) : NavDirections {
        override val actionId: Int = R.id.action_customsProcedureShipmentRejectedFragment_to_infoDialog

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is made on the declared class, not the instance, so every call takes the
            // same branch; Parcelable wins if the class is both.
            if (Parcelable::class.java.isAssignableFrom(InfoDialogArguments::class.java)) {
                result.putParcelable("parameters", this.parameters as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InfoDialogArguments::class.java)) {
                result.putSerializable("parameters", this.parameters as Serializable)
            } else {
                // Reached only if InfoDialogArguments is neither Parcelable nor Serializable; the
                // getter then throws each time it is read.
                throw UnsupportedOperationException(InfoDialogArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

        /**
         * Two actions are equal when their parameters are equal, and hashCode uses the same value.
         */
        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ActionCustomsProcedureShipmentRejectedFragmentToInfoDialog -> false
                parameters != other.parameters -> false
                else -> true
            }

        override fun hashCode(): Int = parameters.hashCode()

        override fun toString(): String =
            "ActionCustomsProcedureShipmentRejectedFragmentToInfoDialog(parameters=${parameters})"
    }
}
