/*
 * Provides the only navigation action out of the code-verification step, to the documents screen;
 * it carries just the action id and no arguments.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureCodeVerification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.rentano.slovenskaposta.R

class CustomsProcedureCodeVerificationFragmentDirections private constructor() {
    companion object {
        fun actionToDocuments(): NavDirections = ActionOnlyNavDirections(R.id.actionToDocuments)
    }
}
