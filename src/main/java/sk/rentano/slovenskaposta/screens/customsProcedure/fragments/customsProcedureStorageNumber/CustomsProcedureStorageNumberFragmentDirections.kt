/*
 * Builds the NavDirections objects that the storage number screen hands to the navigation
 * controller. The email verification action packs shipmentId and requestId into a new Bundle under
 * those key names each time arguments is read. The other action carries only its action id and an
 * empty argument set.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureStorageNumber

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.rentano.slovenskaposta.R

/**
 * The constructor is private, so actions come only from the companion factories.
 */
class CustomsProcedureStorageNumberFragmentDirections private constructor() {
  private data class ActionCustomsProcedureStorageNumberFragmentToCustomsProcedureEmailVerificationFragment(
    val shipmentId: String,
    val requestId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_emailVerification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shipmentId", this.shipmentId)
        result.putString("requestId", this.requestId)
        return result
      }
  }

  companion object {
    fun actionToEmailVerification(shipmentId: String, requestId: String): NavDirections =
        ActionCustomsProcedureStorageNumberFragmentToCustomsProcedureEmailVerificationFragment(shipmentId, requestId)

    fun actionWithoutArgs(): NavDirections = ActionOnlyNavDirections(R.id.action_without_args)
  }
}
