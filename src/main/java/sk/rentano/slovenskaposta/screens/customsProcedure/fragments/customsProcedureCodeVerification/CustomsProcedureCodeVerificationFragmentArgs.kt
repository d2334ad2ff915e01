/*
 * Rebuilds the code verification screen's three arguments from a navigation Bundle, checking
 * shipmentId, requestId and email in that order. The first key that is absent or holds null stops
 * the build with IllegalArgumentException, so a bundle lacking both requestId and email reports
 * only requestId.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureCodeVerification

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the code verification screen. All three values are required and must be
 * non-null strings.
 */
data class CustomsProcedureCodeVerificationFragmentArgs(
    val shipmentId: String,
    val requestId: String,
    val email: String
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers use fromBundle on the class directly, without going through
         * Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomsProcedureCodeVerificationFragmentArgs {
            // Set before the first read, because the bundle unpacks its contents when it is first
            // accessed.
            bundle.classLoader = CustomsProcedureCodeVerificationFragmentArgs::class.java.classLoader
            // Declared nullable, but it is only ever assigned a non-null result; every other path
            // throws before the return.
            val shipmentId: String?
            if (bundle.containsKey("shipmentId")) {
                val result = bundle.getString("shipmentId")
                // containsKey alone is not enough, because a key stored with a null value passes
                // it. That case is rejected here with its own message, apart from a missing key.
                if (result != null) {
                    shipmentId = result
                } else {
                    throw IllegalArgumentException("Argument \"shipmentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shipmentId\" is missing and does not have an android:defaultValue")
            }
            val requestId: String?
            if (bundle.containsKey("requestId")) {
                val result = bundle.getString("requestId")
                if (result != null) {
                    requestId = result
                } else {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val email: String?
            if (bundle.containsKey("email")) {
                val result = bundle.getString("email")
                if (result != null) {
                    email = result
                } else {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three keys held non-null strings. For example, a bundle whose
            // email maps to null never gets here.
            return CustomsProcedureCodeVerificationFragmentArgs(shipmentId, requestId, email)
        }
    }
}
