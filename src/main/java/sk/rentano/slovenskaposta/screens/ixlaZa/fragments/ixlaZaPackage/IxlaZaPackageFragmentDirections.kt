package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaPackage

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.rentano.slovenskaposta.R

/**
 * The private constructor allows no instances. Directions come only from the companion factories.
 */
class IxlaZaPackageFragmentDirections private constructor() {
  private data class ActionIxlaZaPackageFragmentToIxlaZaRefusedFragment(
    val shipmentId: String,
    val requestId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_ixlaZaPackageFragment_to_ixlaZaRefusedFragment

    /**
     * A new Bundle is built on each read. The "shipmentId" and "requestId" keys must match the
     * argument names the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shipmentId", this.shipmentId)
        result.putString("requestId", this.requestId)
        return result
      }
  }

  private data class ActionIxlaZaPackageFragmentToIxlaZaShipmentRejectedFragment(
    val shipmentId: String,
    val requestId: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_ixlaZaPackageFragment_to_ixlaZaShipmentRejectedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shipmentId", this.shipmentId)
        result.putString("requestId", this.requestId)
        return result
      }
  }

  companion object {
    /**
     * This back action carries no arguments.
     */
    fun actionBack(): NavDirections = ActionOnlyNavDirections(R.id.action_ixlaZaPackageFragment_Back)

    fun actionToRefusedFragment(shipmentId: String, requestId: String): NavDirections =
        ActionIxlaZaPackageFragmentToIxlaZaRefusedFragment(shipmentId, requestId)

    fun actionToShipmentRejectedFragment(shipmentId: String, requestId: String): NavDirections =
        ActionIxlaZaPackageFragmentToIxlaZaShipmentRejectedFragment(shipmentId, requestId)
  }
}
