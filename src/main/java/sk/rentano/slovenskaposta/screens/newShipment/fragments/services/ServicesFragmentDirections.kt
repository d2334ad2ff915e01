/*
 * Builds the navigation action that leads from the services screen to the kind-selection screen,
 * carrying one SelectKindFragmentArguments value packed into a Bundle under the key "parameters".
 * The private constructor leaves the companion factory as the only way to get the action.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.services

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.newShipment.fragments.selectKind.SelectKindFragmentArguments

class ServicesFragmentDirections private constructor() {
  companion object {
    fun actionServicesFragmentToSelectKindFragment(parameters: SelectKindFragmentArguments):
        NavDirections = ActionServicesFragmentToSelectKindFragment(parameters)
  }

  private data class ActionServicesFragmentToSelectKindFragment(
    val parameters: SelectKindFragmentArguments
  ) : NavDirections {
    override val actionId: Int = R.id.action_servicesFragment_to_selectKindFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type is checked at run time, and Parcelable is tried before Serializable. A type
        // that is neither throws when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(SelectKindFragmentArguments::class.java)) {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectKindFragmentArguments::class.java)) {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          throw UnsupportedOperationException(SelectKindFragmentArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
