/*
 * Supplies two navigation directions that carry no arguments, each wrapping one action id. The
 * private constructor leaves the static factories as the only entry point.
 */
package sk.rentano.slovenskaposta.dialogs.trackingAddEmailPhone

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.rentano.slovenskaposta.R

class TrackingAddContactDirections private constructor() {
    companion object {

        @JvmStatic
        fun openFirstAction(): NavDirections = ActionOnlyNavDirections(R.id.openFirstAction)

        @JvmStatic
        fun openSecondAction(): NavDirections = ActionOnlyNavDirections(R.id.openSecondAction)
    }
}
