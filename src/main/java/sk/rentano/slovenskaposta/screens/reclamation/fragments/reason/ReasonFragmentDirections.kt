/*
 * Builds the navigation action from the reason screen to the reclamation screen and packs its
 * argument object into a Bundle under the key "parameters".
 */
package sk.rentano.slovenskaposta.screens.reclamation.fragments.reason

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.reclamation.fragments.reclamation.ReclamationFragmentArguments

/**
 * The private constructor leaves this class only as a holder for the factory in its companion.
 */
class ReasonFragmentDirections private constructor() {
  private data class ActionReasonFragmentToReclamationFragment(
    public val parameters: ReclamationFragmentArguments
  ) : NavDirections {
    public override val actionId: Int = R.id.action_reasonFragment_to_reclamationFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check tries Parcelable first, then Serializable; a type that is neither makes
        // reading arguments throw instead of navigating without data.
        if (Parcelable::class.java.isAssignableFrom(ReclamationFragmentArguments::class.java)) {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReclamationFragmentArguments::class.java)) {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          throw UnsupportedOperationException(ReclamationFragmentArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Each call returns a new data-class instance, so two actions with equal parameters compare
     * equal.
     */
    public fun actionReasonFragmentToReclamationFragment(parameters: ReclamationFragmentArguments):
        NavDirections = ActionReasonFragmentToReclamationFragment(parameters)
  }
}
