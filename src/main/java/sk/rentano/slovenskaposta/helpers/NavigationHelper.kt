package sk.rentano.slovenskaposta.helpers

import androidx.navigation.NavController
import androidx.navigation.NavDirections

object NavigationHelper {

/**
 * Same as navigateTo: an action the current destination does not have is ignored.
 */
fun navigate(navController: NavController, directions: NavDirections) {
    navController.navigateTo(directions)
}
}
