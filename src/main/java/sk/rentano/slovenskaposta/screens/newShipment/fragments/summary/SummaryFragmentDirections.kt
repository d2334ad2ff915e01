/*
 * Provides the summary screen's single navigation action, R.id.action_to_next_fragment, which
 * takes no arguments; the class itself cannot be instantiated.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.summary

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.rentano.slovenskaposta.R

class SummaryFragmentDirections private constructor() {
  companion object {
    fun actionToNextFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_next_fragment)
  }
}
