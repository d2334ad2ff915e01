/*
 * Reads the storage number screen's navigation arguments out of a Bundle into an immutable value.
 * fromBundle needs both keys to be present: shipmentId must also hold a non-null string, while
 * storageId may hold null.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureStorageNumber

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomsProcedureStorageNumberFragmentArgs(
  val shipmentId: String, val storageId: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CustomsProcedureStorageNumberFragmentArgs {
      // The class loader is set before any read so the Bundle unmarshals with this app's classes.
      bundle.classLoader = CustomsProcedureStorageNumberFragmentArgs::class.java.classLoader
      val __shipmentId : String?
      if (bundle.containsKey("shipmentId")) {
        __shipmentId = bundle.getString("shipmentId")
        if (__shipmentId == null) {
          throw IllegalArgumentException("Argument \"shipmentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shipmentId\" is missing and does not have an android:defaultValue")
      }
      val __storageId : String?
      if (bundle.containsKey("storageId")) {
        __storageId = bundle.getString("storageId")
      } else {
        throw IllegalArgumentException("Required argument \"storageId\" is missing and does not have an android:defaultValue")
      }
      return CustomsProcedureStorageNumberFragmentArgs(__shipmentId, __storageId)
    }
  }
}
