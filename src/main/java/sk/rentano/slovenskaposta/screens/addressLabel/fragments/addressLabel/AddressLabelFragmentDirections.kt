/*
 * Defines the navigation actions that lead away from the address label screen. The companion
 * offers two: one with no arguments targeting the address label action, and one to the
 * select-position screen. The second carries a SelectPositionFragmentArguments value in a Bundle
 * under the key "parameters".
 */
package sk.rentano.slovenskaposta.screens.addressLabel.fragments.addressLabel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.addressLabel.fragments.selectPosition.SelectPositionFragmentArguments

class AddressLabelFragmentDirections {
  /**
   * Being private, this type reaches callers only as NavDirections through actionToSelectPosition,
   * and as a data class it compares equal by its parameters.
   */
  private data class ActionAddressLabelFragmentToSelectPositionFragment(
    public val parameters: SelectPositionFragmentArguments
  ) : NavDirections {
    public override val actionId: Int = R.id.action_AddressLabel_to_SelectPositon

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The Bundle is rebuilt on each read. The class is checked at runtime for Parcelable
        // first, then Serializable, and if it is neither, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SelectPositionFragmentArguments::class.java)) {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectPositionFragmentArguments::class.java)) {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          throw UnsupportedOperationException(SelectPositionFragmentArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument set.
     */
    public fun actionToAddressLabel(): NavDirections =
        ActionOnlyNavDirections(R.id.action_AddressLabel_to_AddressLabel)

    public fun actionToSelectPosition(parameters: SelectPositionFragmentArguments): NavDirections =
        ActionAddressLabelFragmentToSelectPositionFragment(parameters)
  }
}
