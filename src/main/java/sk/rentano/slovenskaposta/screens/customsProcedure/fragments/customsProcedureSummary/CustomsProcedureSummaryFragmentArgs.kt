/*
 * Turns the Bundle passed to the summary screen into a typed value holding three required non-null
 * strings. fromBundle checks shipmentId, then requestId, then verifiedEmail, and stops at the
 * first problem. A missing key and a key holding null both throw IllegalArgumentException, with
 * different messages. The summary fragment reads this value through navArgs: shipmentId and
 * requestId go to its view model factory, and verifiedEmail goes to the view model.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureSummary

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomsProcedureSummaryFragmentArgs(
    val shipmentId: String,
    val requestId: String,
    val verifiedEmail: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomsProcedureSummaryFragmentArgs {
            // The class loader is set before any read so the Bundle unmarshals with this app's
            // classes.
            bundle.classLoader = CustomsProcedureSummaryFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("shipmentId")) {
                throw IllegalArgumentException("Required argument \"shipmentId\" is missing and does not have an android:defaultValue")
            }
            // The key check above only proves presence, so a stored null still has to be rejected
            // here.
            val shipmentId: String = bundle.getString("shipmentId")
                ?: throw IllegalArgumentException("Argument \"shipmentId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("requestId")) {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val requestId: String = bundle.getString("requestId")
                ?: throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("verifiedEmail")) {
                throw IllegalArgumentException("Required argument \"verifiedEmail\" is missing and does not have an android:defaultValue")
            }
            val verifiedEmail: String = bundle.getString("verifiedEmail")
                ?: throw IllegalArgumentException("Argument \"verifiedEmail\" is marked as non-null but was passed a null value.")
            return CustomsProcedureSummaryFragmentArgs(shipmentId, requestId, verifiedEmail)
        }
    }
}
