/*
 * Navigation actions from the steps screen: to email verification with shipment and request ids,
 * to storage number with a shipment id and an optional storage id, and a plain back action. Each
 * action with arguments writes its fields into a Bundle under keys matching the field names and
 * compares by those fields.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureSteps

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sk.rentano.slovenskaposta.R

/**
 * The private constructor leaves the companion's factories as the only way to get these actions.
 */
class CustomsProcedureStepsFragmentDirections private constructor() {
  companion object {
    fun actionToEmailVerification(shipmentId: String, requestId: String): NavDirections =
        ActionToEmailVerificationFragment(shipmentId, requestId)

    /**
     * Back carries no arguments, so ActionOnlyNavDirections is enough.
     */
    fun actionBack(): NavDirections = ActionOnlyNavDirections(R.id.action_back)

    fun actionToStorageNumber(shipmentId: String, storageId: String?): NavDirections =
        ActionToStorageNumberFragment(shipmentId, storageId)
  }

  private class ActionToEmailVerificationFragment(
    private val shipmentId: String,
    private val requestId: String
  ) : NavDirections {
    /**
     * This action id ties the action to the nav-graph entry leading to the email verification
     * screen.
     */
    override val actionId: Int = R.id.action_customsProcedureStepsFragment_to_customsProcedureEmailVerificationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shipmentId", this.shipmentId)
        result.putString("requestId", this.requestId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionToEmailVerificationFragment) return false
      if (shipmentId != other.shipmentId) return false
      if (requestId != other.requestId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = shipmentId.hashCode()
      // Example: ids "a" (hash 97) and "b" (hash 98) give 31 * 97 + 98 = 3105.
      result = 31 * result + requestId.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionCustomsProcedureStepsFragmentToCustomsProcedureEmailVerificationFragment(shipmentId=$shipmentId, requestId=$requestId)"
  }

  private class ActionToStorageNumberFragment(
    private val shipmentId: String,
    private val storageId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_customsProcedureStepsFragment_to_customsProcedureStorageNumberFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shipmentId", this.shipmentId)
        // A null storageId is still written, so the key is present with a null value.
        result.putString("storageId", this.storageId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionToStorageNumberFragment) return false
      if (shipmentId != other.shipmentId) return false
      if (storageId != other.storageId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = shipmentId.hashCode()
      // A null storageId hashes as 0, in line with equals, which treats two null ids as equal.
      result = 31 * result + (storageId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionCustomsProcedureStepsFragmentToCustomsProcedureStorageNumberFragment(shipmentId=$shipmentId, storageId=$storageId)"
  }
}
