/*
 * Builds the navigation actions that leave the recipient contact screen: to a custom alert dialog,
 * to the map screen, to the properties screen, and one action with no arguments. The three
 * argument-carrying actions use private NavDirections holders. Each holder puts its object into a
 * Bundle under the key "parameters" when the navigation library reads arguments, so a type that is
 * neither Parcelable nor Serializable fails only at that point. Each factory returns the plain
 * NavDirections type.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentArguments
import sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesFragmentArguments

class RecipientContactFragmentDirections private constructor() {
  /**
   * Being a data class, two holders with equal parameters are equal; actionId is outside the
   * constructor and is not compared.
   */
  private data class ActionRecipientContactFragmentToCustomAlertDialog(
    public val parameters: CustomAlertDialogArguments
  ) : NavDirections {
    public override val actionId: Int = R.id.action_recipientContact_to_customAlertDialog

    /**
     * @return a [Bundle] with argument "parameters" value from `parameters` param
     */
   public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both goes in with
        // putParcelable. Because the check is on the declared class, the branch taken never
        // depends on the runtime value.
        if (Parcelable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          throw UnsupportedOperationException(CustomAlertDialogArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionRecipientContactFragmentToMapFragment(
    public val parameters: MapFragmentArguments
  ) : NavDirections {
    public override val actionId: Int = R.id.action_recipientContact_to_map

    /**
     * @return a [Bundle] with argument "parameters" value from `parameters` param
     */
   public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same rule as the dialog action: the declared MapFragmentArguments class decides between
        // putParcelable and putSerializable.
        if (Parcelable::class.java.isAssignableFrom(MapFragmentArguments::class.java)) {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapFragmentArguments::class.java)) {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          throw UnsupportedOperationException(MapFragmentArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionRecipientContactFragmentToPropertiesFragment(
    public val parameters: PropertiesFragmentArguments
  ) : NavDirections {
    public override val actionId: Int = R.id.action_recipientContact_to_properties

    /**
     * @return a [Bundle] with argument "parameters" value from `parameters` param
     */
   public override val arguments: Bundle
      get() {
        val result = Bundle()
        // PropertiesFragmentArguments decides the put method the same way, and the properties
        // screen must read the key "parameters".
        if (Parcelable::class.java.isAssignableFrom(PropertiesFragmentArguments::class.java)) {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PropertiesFragmentArguments::class.java)) {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          throw UnsupportedOperationException(PropertiesFragmentArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries just the action id with an empty argument Bundle, so this
     * destination gets no "parameters" entry.
     */
    public fun actionToDestination(): NavDirections = ActionOnlyNavDirections(R.id.action_to_destination)

    /**
     * Returned as NavDirections so the private holder type never reaches callers.
     */
    public fun actionRecipientContactToCustomAlertDialog(parameters: CustomAlertDialogArguments):
        NavDirections = ActionRecipientContactFragmentToCustomAlertDialog(parameters)

    public fun actionRecipientContactToMap(parameters: MapFragmentArguments): NavDirections =
        ActionRecipientContactFragmentToMapFragment(parameters)

    public fun actionRecipientContactToProperties(parameters: PropertiesFragmentArguments): NavDirections =
        ActionRecipientContactFragmentToPropertiesFragment(parameters)
  }
}
