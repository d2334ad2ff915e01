/*
 * Rebuilds the refused screen's two required string ids from a navigation Bundle, throwing
 * IllegalArgumentException when either key is missing or holds null.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureRefused

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * As a data class, instances with equal shipmentId and requestId compare and hash alike.
 */
data class CustomsProcedureRefusedFragmentArgs(
    val shipmentId: String,
    val requestId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomsProcedureRefusedFragmentArgs {
            // Sets the class loader so the bundle can unparcel its values with this class's
            // loader.
            bundle.setClassLoader(CustomsProcedureRefusedFragmentArgs::class.java.classLoader)
            // shipmentId is checked fully before requestId, so a bundle lacking both reports only
            // shipmentId.
            val __shipmentId : String?
            if (bundle.containsKey("shipmentId")) {
                __shipmentId = bundle.getString("shipmentId")
                // A present key holding null fails with its own message, apart from an absent key.
                if (__shipmentId == null) {
                    throw IllegalArgumentException("Argument \"shipmentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shipmentId\" is missing and does not have an android:defaultValue")
            }
            val __requestId : String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here because every other path has thrown.
            return CustomsProcedureRefusedFragmentArgs(__shipmentId, __requestId)
        }
    }
}
