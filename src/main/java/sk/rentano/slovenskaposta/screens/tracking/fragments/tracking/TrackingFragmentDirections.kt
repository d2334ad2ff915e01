/*
 * Supplies the navigation action from tracking to phone verification as argument-free
 * NavDirections, reachable only through the companion.
 */
package sk.rentano.slovenskaposta.screens.tracking.fragments.tracking

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.rentano.slovenskaposta.R

class TrackingFragmentDirections private constructor() {
    companion object {
        fun getActionTrackingToPhoneVerification(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_tracking_to_phone_verification)
        }
    }
}
