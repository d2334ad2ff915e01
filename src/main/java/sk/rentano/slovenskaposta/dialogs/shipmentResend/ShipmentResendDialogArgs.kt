/*
 * Rebuilds a dialog's navigation arguments from a Bundle by reading the required "parameters"
 * entry. Before reading, it checks that the argument type is Parcelable or Serializable. It
 * rejects a missing key or a null value with IllegalArgumentException. Equality and hashing depend
 * only on that one value.
 */
package sk.rentano.slovenskaposta.dialogs.shipmentResend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ShipmentResendDialogArgs(
    val parameters: ShipmentResendDialogArguments
) : NavArgs {


    companion object {


        @JvmStatic
        fun fromBundle(bundle: Bundle): ShipmentResendDialogArgs {
            // The bundle's class loader is set to this class's loader before reading, so a custom
            // parcelled object under "parameters" can be resolved when it is unparcelled.
            bundle.classLoader = ShipmentResendDialogArgs::class.java.classLoader
            val __parameters : ShipmentResendDialogArguments?
            if (!bundle.containsKey("parameters")) {
                throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ShipmentResendDialogArguments::class.java) && !Serializable::class.java.isAssignableFrom(
                    ShipmentResendDialogArguments::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    ShipmentResendDialogArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // The key can be present but hold null, so the value is checked here rather than
                // passed straight to the non-null constructor.
                __parameters = bundle.get("parameters") as ShipmentResendDialogArguments?
                if (__parameters == null) {
                    throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.")
                }
                return ShipmentResendDialogArgs(__parameters as ShipmentResendDialogArguments )
            }
        }
    }

    override fun toString(): String {
        return "ShipmentResendDialogArgs(parameters=$parameters)"
    }

    override fun hashCode() = parameters.hashCode()

    /**
     * Only parameters is compared, which keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ShipmentResendDialogArgs -> false
        parameters != other.parameters -> false
        else -> true
    }
}
