/*
 * Builds navigation requests for the three destinations reachable from the sent shipment detail
 * screen: the map, a bottom selection dialog and a custom alert dialog. Callers use the companion
 * functions, which wrap the argument object in a private NavDirections implementation and return
 * it under the interface type. Each implementation pairs a fixed action resource id with a Bundle
 * that holds its argument under the key "parameters".
 */
package sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.bottomSelection.BottomSelectionDialogArguments
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentArguments

/**
 * The private constructor leaves the companion functions as the only way in, so no instance of the
 * outer class is needed.
 */
class SentShipmentDetailFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal parameters compare equal and share a hash code.
   */
  private data class ActionSentShipmentDetailFragmentToMapFragment(
    public val parameters: MapFragmentArguments
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_sentShipmentDetailFragment_to_mapFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      // A new Bundle is built on each read of this property, so changes made to one returned
      // Bundle do not carry over to the next read.
      val result = Bundle()
      // The check tests the declared argument class, not the instance, so every call takes the
      // same branch; Parcelable is tried first, so a class implementing both interfaces is stored
      // as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(MapFragmentArguments::class.java)) {
        result.putParcelable("parameters", this.parameters as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MapFragmentArguments::class.java)) {
        result.putSerializable("parameters", this.parameters as Serializable)
      } else {
        // Reached only when the argument class implements neither Parcelable nor Serializable, so
        // navigation fails when the Bundle is read, not when this object is created.
        throw UnsupportedOperationException(MapFragmentArguments::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionSentShipmentDetailFragmentToBottomSelectionDialog(
    public val parameters: BottomSelectionDialogArguments
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_sentShipmentDetailFragment_to_bottomSelectionDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BottomSelectionDialogArguments::class.java)) {
        // Same key and same Parcelable-first order as the map action, so whatever reads these
        // arguments looks them up under "parameters".
        result.putParcelable("parameters", this.parameters as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BottomSelectionDialogArguments::class.java)) {
        result.putSerializable("parameters", this.parameters as Serializable)
      } else {
        throw UnsupportedOperationException(BottomSelectionDialogArguments::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionSentShipmentDetailFragmentToCustomAlertDialog(
    public val parameters: CustomAlertDialogArguments
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_sentShipmentDetailFragment_to_customAlertDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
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

  companion object {
    /**
     * The argument is stored as given, with no copy, and the private class stays hidden behind the
     * NavDirections return type.
     */
    public fun actionSentShipmentDetailFragmentToMapFragment(parameters: MapFragmentArguments):
        NavDirections = ActionSentShipmentDetailFragmentToMapFragment(parameters)

    public
        fun actionSentShipmentDetailFragmentToBottomSelectionDialog(parameters: BottomSelectionDialogArguments):
        NavDirections = ActionSentShipmentDetailFragmentToBottomSelectionDialog(parameters)

    public fun actionSentShipmentDetailFragmentToCustomAlertDialog(parameters:
        CustomAlertDialogArguments): NavDirections =
        ActionSentShipmentDetailFragmentToCustomAlertDialog(parameters)
  }
}
