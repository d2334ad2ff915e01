/*
 * Builds the navigation requests that leave the new-shipment screen. Each companion function wraps
 * its argument object in a private NavDirections holder, which pairs a fixed action id with a
 * Bundle for a NavController to use. The map and recipient-contact routes carry one argument under
 * the key "parameters", and the destination route carries none. A new Bundle is built on every
 * read of arguments.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.newShipment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentArguments
import sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact.RecipientContactFragmentArguments

class NewShipmentFragmentDirections {
  private data class ActionNewShipmentFragmentToMapFragment(
    val parameters: MapFragmentArguments
  ) : NavDirections {
    override val actionId: Int = R.id.actionNewShipmentFragmentToMapFragment

    override val arguments: Bundle
      /**
       * The check is made on the declared argument class, not on the instance, so the type alone
       * decides which put call runs. Parcelable is tried first, so a class that implements both
       * interfaces is stored as Parcelable.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MapFragmentArguments::class.java)) {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapFragmentArguments::class.java)) {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          // Nothing is checked when the holder is created, so a class that implements neither
          // interface only fails here, each time arguments is read.
          throw UnsupportedOperationException(MapFragmentArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionNewShipmentFragmentToRecipientContactFragment(
    val parameters: RecipientContactFragmentArguments
  ) : NavDirections {
    override val actionId: Int = R.id.actionNewShipmentFragmentToRecipientContactFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Uses the same order and key as the map action, so each receiving screen reads its data
        // under "parameters".
        if
            (Parcelable::class.java.isAssignableFrom(RecipientContactFragmentArguments::class.java))
            {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipientContactFragmentArguments::class.java)) {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          throw UnsupportedOperationException(RecipientContactFragmentArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionNewShipmentFragmentToMapFragment(parameters: MapFragmentArguments): NavDirections =
        ActionNewShipmentFragmentToMapFragment(parameters)

    fun
        actionNewShipmentFragmentToRecipientContactFragment(parameters: RecipientContactFragmentArguments):
        NavDirections = ActionNewShipmentFragmentToRecipientContactFragment(parameters)

    /**
     * ActionOnlyNavDirections carries only the action id and no arguments.
     */
    fun actionNewShipmentFragmentToDestination(): NavDirections =
        ActionOnlyNavDirections(R.id.actionNewShipmentFragmentToDestination)
  }
}
