/*
 * Builds the navigation actions that leave the email verification screen. actionToCodeVerification
 * wraps three strings in a private NavDirections whose arguments getter fills a new Bundle under
 * the keys shipmentId, requestId and email. actionBack carries only an action id and no arguments.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureEmailVerification

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import sk.rentano.slovenskaposta.R

/**
 * The private constructor leaves the companion factories as the only way to obtain these actions.
 */
public class CustomsProcedureEmailVerificationFragmentDirections private constructor() {
  private data class ActionCustomsProcedureEmailVerificationFragmentToCustomsProcedureCodeVerificationFragment(
    public val shipmentId: String,
    public val requestId: String,
    public val email: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_customsProcedureEmailVerificationFragment_to_customsProcedureCodeVerificationFragment

    /**
     * A new Bundle is built on every read, so edits to one returned Bundle do not show up in later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shipmentId", this.shipmentId)
        result.putString("requestId", this.requestId)
        result.putString("email", this.email)
        return result
      }
  }

  public companion object {
    public fun actionToCodeVerification(
      shipmentId: String,
      requestId: String,
      email: String,
    ): NavDirections = ActionCustomsProcedureEmailVerificationFragmentToCustomsProcedureCodeVerificationFragment(shipmentId, requestId, email)

    public fun actionBack(): NavDirections =
        ActionOnlyNavDirections(R.id.action_customsProcedureEmailVerificationFragment_back)
  }
}
