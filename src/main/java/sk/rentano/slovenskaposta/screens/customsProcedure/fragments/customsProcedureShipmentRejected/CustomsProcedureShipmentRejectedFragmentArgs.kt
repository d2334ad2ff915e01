/*
 * Typed navigation arguments for the shipment-rejected screen: two required, non-null strings read
 * from a Bundle, with equality by value.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureShipmentRejected

import android.os.Bundle
import androidx.navigation.NavArgs

class CustomsProcedureShipmentRejectedFragmentArgs(
    val shipmentId: String,
    val requestId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomsProcedureShipmentRejectedFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = CustomsProcedureShipmentRejectedFragmentArgs::class.java.classLoader
            // Checks run in order: shipmentId present, shipmentId non-null, requestId present,
            // requestId non-null; the first failure throws IllegalArgumentException, so a bundle
            // lacking both ids reports only shipmentId.
            if (!bundle.containsKey("shipmentId")) {
                throw IllegalArgumentException("Required argument \"shipmentId\" is missing and does not have an android:defaultValue")
            } else {
                val shipmentId = bundle.getString("shipmentId")
                if (shipmentId == null) {
                    throw IllegalArgumentException("Argument \"shipmentId\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("requestId")) {
                    throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
                } else {
                    val requestId = bundle.getString("requestId")
                    if (requestId == null) {
                        throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                    } else {
                        return CustomsProcedureShipmentRejectedFragmentArgs(shipmentId, requestId)
                    }
                }
            }
        }
    }

    /**
     * Equality compares both ids, so two args built from the same bundle values are equal.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is CustomsProcedureShipmentRejectedFragmentArgs -> false
            shipmentId != other.shipmentId -> false
            requestId != other.requestId -> false
            else -> true
        }

    /**
     * Example: shipmentId "a" (hash 97) and requestId "b" (hash 98) give 97 * 31 + 98 = 3105.
     */
    override fun hashCode(): Int = shipmentId.hashCode() * 31 + requestId.hashCode()

    override fun toString(): String =
        "CustomsProcedureShipmentRejectedFragmentArgs(shipmentId=${shipmentId}, requestId=${requestId})"
}
