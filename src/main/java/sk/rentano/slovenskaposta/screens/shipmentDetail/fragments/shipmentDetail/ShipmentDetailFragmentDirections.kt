/*
 * Builds the navigation actions that leave the shipment detail screen. Companion factories wrap an
 * argument object in a private data class. Its actionId names the navigation action, and its
 * arguments getter packs the object into a new Bundle under the key "parameters", so the receiving
 * destination must read that same key. The no-argument action uses ActionOnlyNavDirections and so
 * carries an empty Bundle. Because these are data classes, two directions with equal parameters
 * are equal.
 */
package sk.rentano.slovenskaposta.screens.shipmentDetail.fragments.shipmentDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.shipmentRename.ShipmentRenameDialogArguments
import sk.rentano.slovenskaposta.dialogs.shipmentResend.ShipmentResendDialogArguments
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentArguments

class ShipmentDetailFragmentDirections {
  companion object {
    /**
     * Nothing is serialized here; the Bundle is built only when arguments is read on the returned
     * object.
     */
    public fun toMapFragment(parameters: MapFragmentArguments): NavDirections =
        ActionShipmentDetailFragmentToMapFragment(parameters)

    public fun toShipmentRenameDialog(parameters: ShipmentRenameDialogArguments): NavDirections =
        ActionShipmentDetailFragmentToShipmentRenameDialog(parameters)

    public fun toShipmentResendDialog(parameters: ShipmentResendDialogArguments): NavDirections =
        ActionShipmentDetailFragmentToShipmentResendDialog(parameters)

    public fun toNoArgsDestination(): NavDirections =
        ActionOnlyNavDirections(R.id.actionShipmentDetailFragmentToNoArgsDestination)
  }

  /**
   * The parameters field is the only constructor property, so equals and hashCode depend on it
   * alone.
   */
  private data class ActionShipmentDetailFragmentToMapFragment(
    private val parameters: MapFragmentArguments,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.actionShipmentDetailFragmentToMapFragment

    /**
     * A fresh Bundle is built on each read. The branch is chosen from the declared class
     * MapFragmentArguments, not from the runtime instance, so the same branch runs every time.
     * Parcelable is checked first, so a class implementing both interfaces is stored with
     * putParcelable.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MapFragmentArguments::class.java)) {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapFragmentArguments::class.java)) {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          // Reached only when the declared class implements neither interface; the failure
          // surfaces when arguments is read, not when the direction is created by toMapFragment.
          throw UnsupportedOperationException(MapFragmentArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionShipmentDetailFragmentToShipmentRenameDialog(
    private val parameters: ShipmentRenameDialogArguments,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.actionShipmentDetailFragmentToShipmentRenameDialog

    /**
     * Same packing as the map action: key "parameters", Parcelable checked before Serializable,
     * exception otherwise.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ShipmentRenameDialogArguments::class.java)) {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShipmentRenameDialogArguments::class.java)) {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          throw UnsupportedOperationException(ShipmentRenameDialogArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionShipmentDetailFragmentToShipmentResendDialog(
    private val parameters: ShipmentResendDialogArguments,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.actionShipmentDetailFragmentToShipmentResendDialog

    /**
     * Same rule again, applied to ShipmentResendDialogArguments; a destination reading a different
     * key would find nothing.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ShipmentResendDialogArguments::class.java)) {
          result.putParcelable("parameters", this.parameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShipmentResendDialogArguments::class.java)) {
          result.putSerializable("parameters", this.parameters as Serializable)
        } else {
          throw UnsupportedOperationException(ShipmentResendDialogArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
