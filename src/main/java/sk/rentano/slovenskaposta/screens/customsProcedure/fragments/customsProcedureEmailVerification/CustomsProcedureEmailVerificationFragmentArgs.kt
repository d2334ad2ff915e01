/*
 * Rebuilds the email verification screen's navigation arguments from a Bundle. fromBundle reads
 * two string keys. It throws IllegalArgumentException when either key is absent or holds null, so
 * every instance it returns carries two non-null strings.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureEmailVerification

import android.os.Bundle

import androidx.navigation.NavArgs

public data class CustomsProcedureEmailVerificationFragmentArgs(
  public val shipmentId: String,
  public val requestId: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CustomsProcedureEmailVerificationFragmentArgs {
      // The class loader is set before any read so that values held in the Bundle are unparcelled
      // with this class's loader.
      bundle.classLoader = CustomsProcedureEmailVerificationFragmentArgs::class.java.classLoader
      val __shipmentId : String?
      if (bundle.containsKey("shipmentId")) {
        __shipmentId = bundle.getString("shipmentId")
        if (__shipmentId == null) {
          throw IllegalArgumentException("Argument \"shipmentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shipmentId\" is missing and does not have an android:defaultValue")
      }
      // shipmentId is checked first, so when both keys are missing the error names shipmentId.
      val __requestId : String?
      if (bundle.containsKey("requestId")) {
        __requestId = bundle.getString("requestId")
        if (__requestId == null) {
          throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
      }
      return CustomsProcedureEmailVerificationFragmentArgs(__shipmentId, __requestId)
    }
  }
}
