/*
 * Builds the navigation actions that leave the properties screen for the kind selection and
 * services screens. Each companion factory wraps its argument object in a private NavDirections
 * holder. When the navigation library reads the holder, actionId names the action and the
 * arguments getter packs the object into a Bundle under the key "parameters". The receiving screen
 * must read it back under that same key. Callers only ever see the NavDirections interface.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.properties

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.newShipment.fragments.selectKind.SelectKindFragmentArguments
import sk.rentano.slovenskaposta.screens.newShipment.fragments.services.ServicesFragmentArguments

/**
 * The private constructor means no instance is made; all use goes through the companion factories.
 */
class PropertiesFragmentDirections private constructor() {
  private data class ActionPropertiesFragmentToSelectKindFragment(
    public val parameters: SelectKindFragmentArguments
  ) : NavDirections {
    public override val actionId: Int = R.id.action_properties_to_selectKind

    /**
     * @return a [Bundle] with argument "parameters" value from `parameters` param
     */
   public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared argument class, not the runtime object, so the branch is
        // fixed for each type. Parcelable is tried first, so a type implementing both interfaces
        // is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SelectKindFragmentArguments::class.java)) {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectKindFragmentArguments::class.java)) {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          // Thrown when arguments is read, not when the holder is built by the factory.
          throw UnsupportedOperationException(SelectKindFragmentArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPropertiesFragmentToServicesFragment(
    public val parameters: ServicesFragmentArguments
  ) : NavDirections {
    public override val actionId: Int = R.id.action_properties_to_services

    /**
     * @return a [Bundle] with argument "parameters" value from `parameters` param
     */
   public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServicesFragmentArguments::class.java)) {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServicesFragmentArguments::class.java)) {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          throw UnsupportedOperationException(ServicesFragmentArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToSelectKind(parameters: SelectKindFragmentArguments): NavDirections =
        ActionPropertiesFragmentToSelectKindFragment(parameters)

    public fun actionToServices(parameters: ServicesFragmentArguments): NavDirections =
        ActionPropertiesFragmentToServicesFragment(parameters)
  }
}
