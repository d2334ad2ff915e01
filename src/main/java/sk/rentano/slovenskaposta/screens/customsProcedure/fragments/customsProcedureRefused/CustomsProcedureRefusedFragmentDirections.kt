/*
 * Builds the navigation action from the refused screen to the info dialog. It passes an
 * InfoDialogArguments value under the key parameters in a Bundle built on each read.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureRefused

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogArguments

class CustomsProcedureRefusedFragmentDirections {
    private data class ActionCustomsProcedureRefusedFragmentToInfoDialog(
        private val parameters: InfoDialogArguments,
    ) : NavDirections {
        override val actionId: Int = R.id.action_customsProcedureRefusedFragment_to_infoDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type is tested at runtime on every read. A Parcelable class goes through
                // putParcelable and otherwise a Serializable one through putSerializable. If
                // neither applies, reading arguments throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(InfoDialogArguments::class.java)) {
                    result.putParcelable("parameters", this.parameters as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InfoDialogArguments::class.java)) {
                    result.putSerializable("parameters", this.parameters as Serializable)
                } else {
                    throw UnsupportedOperationException(InfoDialogArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The action class is private, so this factory is how callers obtain it, typed as plain
     * NavDirections.
     */
    companion object
    {
        fun actionCustomsProcedureRefusedFragmentToInfoDialog(parameters: InfoDialogArguments): NavDirections =
            ActionCustomsProcedureRefusedFragmentToInfoDialog(parameters)
    }
}
