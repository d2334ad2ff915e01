/*
 * Defines the navigation actions that leave the kind selection screen. One opens a custom alert
 * dialog and carries CustomAlertDialogArguments under the "parameters" key. The other goes back
 * with no arguments.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.selectKind

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments

/**
 * The private constructor leaves the companion functions as the only way to obtain these actions.
 */
class SelectKindFragmentDirections private constructor() {
    private data class ActionSelectKindFragmentToCustomAlertDialog(
        val parameters: CustomAlertDialogArguments
    ) : NavDirections {
        override val actionId: Int = R.id.action_selectKindFragment_to_customAlertDialog
        
        /**
         * A new Bundle is built on each read. Parcelable is tried first, then Serializable, and
         * any other argument type throws UnsupportedOperationException.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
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

    companion object {
        fun actionToCustomAlertDialog(parameters: CustomAlertDialogArguments): NavDirections =
                ActionSelectKindFragmentToCustomAlertDialog(parameters)

        /**
         * ActionOnlyNavDirections supplies an empty arguments Bundle, so the back action passes no
         * data.
         */
        fun actionToBack(): NavDirections =
                ActionOnlyNavDirections(R.id.action_back)
    }
}
