/*
 * Navigates only when the current destination defines the action's ID, and does nothing otherwise.
 */
package sk.rentano.slovenskaposta.helpers

import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.navigateTo(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}
