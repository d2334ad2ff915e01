/*
 * Provides the single action from the goods type screen to home: an action id with no arguments.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureGoodsType

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import sk.rentano.slovenskaposta.R

public class CustomsProcedureGoodsTypeFragmentDirections private constructor() {
  public companion object {
    public fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_customsProcedureGoodsTypeFragment_to_home)
  }
}
