/*
 * Builds the navigation actions from the package screen: back, and actions to the refused and
 * shipment rejected screens. The last two each put shipmentId and requestId as strings into a
 * Bundle created anew on every read of arguments. They differ only in their action id.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedurePackage

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.rentano.slovenskaposta.R

class CustomsProcedurePackageFragmentDirections private constructor() {
  private data class ActionCustomsProcedurePackageFragmentToCustomsProcedureRefusedFragment(
    val shipmentId: String,
    val requestId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_customsProcedurePackageFragment_to_customsProcedureRefusedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These key names must stay equal to the argument names the destination reads, such as
        // args.shipmentId and args.requestId in CustomsProcedureRefusedFragment.
        result.putString("shipmentId", this.shipmentId)
        result.putString("requestId", this.requestId)
        return result
      }
  }

  private data class ActionCustomsProcedurePackageFragmentToCustomsProcedureShipmentRejectedFragment(
    val shipmentId: String,
    val requestId: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_customsProcedurePackageFragment_to_customsProcedureShipmentRejectedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shipmentId", this.shipmentId)
        result.putString("requestId", this.requestId)
        return result
      }
  }

  /**
   * Both action classes are private, so these factories are the only way to get the actions, each
   * typed as plain NavDirections.
   */
  companion object {
    fun actionBack(): NavDirections = ActionOnlyNavDirections(R.id.action_customsProcedurePackageFragment_Back)

    fun actionToRefusedFragment(shipmentId: String, requestId: String): NavDirections =
        ActionCustomsProcedurePackageFragmentToCustomsProcedureRefusedFragment(shipmentId, requestId)

    fun actionToShipmentRejectedFragment(shipmentId: String, requestId: String): NavDirections =
        ActionCustomsProcedurePackageFragmentToCustomsProcedureShipmentRejectedFragment(shipmentId, requestId)
  }
}
