/*
 * Builds the navigation action from the payment screen to the properties screen, packing a
 * PropertiesFragmentArguments into a Bundle under the key "parameters". The private constructor
 * and private data class leave toPropertiesFragment as the only way to create it.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.selectPayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesFragmentArguments

class SelectPaymentFragmentDirections private constructor() {
  private data class ActionSelectPaymentFragmentToPropertiesFragment(
    private val parameters: PropertiesFragmentArguments
  ) : NavDirections {
    /**
     * Id of the navigation graph action this direction follows.
     */
    override val actionId: Int = R.id.action_selectPaymentFragment_to_propertiesFragment

    /**
     * A new Bundle is built on every read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the class, not the instance. Parcelable is tried first and
        // Serializable is the fallback; a type that is neither makes every read of arguments throw
        // UnsupportedOperationException.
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

  companion object {
    public fun toPropertiesFragment(parameters: PropertiesFragmentArguments): NavDirections =
        ActionSelectPaymentFragmentToPropertiesFragment(parameters)
  }
}
