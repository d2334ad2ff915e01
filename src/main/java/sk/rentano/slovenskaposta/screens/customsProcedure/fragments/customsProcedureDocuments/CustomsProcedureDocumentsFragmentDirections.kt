/*
 * Builds the navigation actions out of the documents screen: one to the summary screen and two to
 * dialogs. Each action is a private data class implementing NavDirections, created only through
 * the companion factories, and it builds a new Bundle each time its arguments are read. The
 * summary action stores its three strings under their own names, while each dialog action stores
 * its arguments object under the key parameters.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureDocuments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogArguments

/**
 * The private constructor leaves the companion object as the only way to get actions.
 */
class CustomsProcedureDocumentsFragmentDirections private constructor() {
    /**
     * As a data class, two actions built from equal strings compare equal.
     */
    private data class ActionCustomsProcedureDocumentsFragmentToCustomsProcedureSummaryFragment(val shipmentId: String, val requestId: String, val verifiedEmail: String) :
        NavDirections {
        override val actionId = R.id.action_toCustomsProcedureSummaryFragment

        /**
         * Example: shipmentId "A1", requestId "R2" and verifiedEmail "E3" give a Bundle with those
         * three keys holding those strings.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("shipmentId", this.shipmentId)
                result.putString("requestId", this.requestId)
                result.putString("verifiedEmail", this.verifiedEmail)
                return result
            }
    }

    private data class ActionCustomsProcedureDocumentsFragmentToInfoDialog(val parameters: InfoDialogArguments) : NavDirections {
        override val actionId = R.id.action_toInfoDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class InfoDialogArguments, not on the
                // instance, so every call takes the same branch. Parcelable wins when the class
                // implements both, and a class implementing neither makes each read of arguments
                // throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(InfoDialogArguments::class.java)) {
                    result.putParcelable("parameters", this.parameters as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InfoDialogArguments::class.java)) {
                    result.putSerializable("parameters", this.parameters as Serializable)
                } else {
                    throw UnsupportedOperationException(InfoDialogArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionCustomsProcedureDocumentsFragmentToCustomAlertDialog(val parameters: CustomAlertDialogArguments) : NavDirections {
        override val actionId = R.id.action_toCustomAlertDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same rule as the info-dialog action: Parcelable first, then Serializable,
                // otherwise an exception whenever arguments is read.
                if (Parcelable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
                    result.putParcelable("parameters", this.parameters as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
                    result.putSerializable("parameters", this.parameters as Serializable)
                } else {
                    throw UnsupportedOperationException(CustomAlertDialogArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Each factory only wraps its values; the Parcelable or Serializable check runs when
         * arguments is read, not here.
         */
        fun actionToCustomsProcedureSummaryFragment(shipmentId: String, requestId: String, verifiedEmail: String): NavDirections =
            ActionCustomsProcedureDocumentsFragmentToCustomsProcedureSummaryFragment(shipmentId, requestId, verifiedEmail)

        fun actionToInfoDialog(parameters: InfoDialogArguments): NavDirections = ActionCustomsProcedureDocumentsFragmentToInfoDialog(parameters)

        fun actionToCustomAlertDialog(parameters: CustomAlertDialogArguments): NavDirections = ActionCustomsProcedureDocumentsFragmentToCustomAlertDialog(parameters)
    }
}
