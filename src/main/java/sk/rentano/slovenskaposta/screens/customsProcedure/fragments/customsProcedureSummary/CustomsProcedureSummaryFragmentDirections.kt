/*
 * Creates the NavDirections that open the info and progress dialogs from the summary screen, each
 * carrying a single "parameters" argument. Both private action classes build a new Bundle on every
 * read of arguments. They decide how to store the parameters by checking the argument class at
 * runtime: Parcelable first, then Serializable, and otherwise they throw
 * UnsupportedOperationException. Callers see only the NavDirections interface returned by the
 * companion factories.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureSummary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogArguments
import sk.rentano.slovenskaposta.dialogs.progress.ProgressDialogArguments

class CustomsProcedureSummaryFragmentDirections private constructor() {
    /**
     * Being a data class, two actions with equal parameters compare equal.
     */
    private data class ActionCustomsProcedureSummaryFragmentToInfoDialog(
        private val parameters: InfoDialogArguments
    ) : NavDirections {
        override val actionId: Int = R.id.action_CustomsProcedureSummaryFragment_to_InfoDialog

        override val arguments: Bundle
            /**
             * The cast warning is suppressed because the runtime check just above decides which
             * cast runs.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type that implements both interfaces is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(InfoDialogArguments::class.java)) {
                    result.putParcelable("parameters", this.parameters as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InfoDialogArguments::class.java)) {
                    result.putSerializable("parameters", this.parameters as Serializable)
                } else {
                    // This is thrown only when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(InfoDialogArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionCustomsProcedureSummaryFragmentToProgressDialog(
        private val parameters: ProgressDialogArguments
    ) : NavDirections {
        override val actionId: Int = R.id.action_CustomsProcedureSummaryFragment_to_ProgressDialog

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Same storage rule as the info dialog action, applied to the progress dialog
                // parameters.
                if (Parcelable::class.java.isAssignableFrom(ProgressDialogArguments::class.java)) {
                    result.putParcelable("parameters", this.parameters as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProgressDialogArguments::class.java)) {
                    result.putSerializable("parameters", this.parameters as Serializable)
                } else {
                    throw UnsupportedOperationException(ProgressDialogArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toInfoDialog(parameters: InfoDialogArguments): NavDirections = ActionCustomsProcedureSummaryFragmentToInfoDialog(parameters)

        fun toProgressDialog(parameters: ProgressDialogArguments): NavDirections = ActionCustomsProcedureSummaryFragmentToProgressDialog(parameters)
    }
}
