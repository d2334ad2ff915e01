/*
 * Rebuilds the reclamation screen's navigation arguments from a Bundle. It sets the class loader,
 * checks that the key "parameters" exists, reads the stored ReclamationFragmentArguments and wraps
 * it as a NavArgs value. A missing key or a null value throws IllegalArgumentException.
 */
package sk.rentano.slovenskaposta.screens.reclamation.fragments.reclamation

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

data class ReclamationFragmentArgs(

    val parameters: ReclamationFragmentArguments

) : androidx.navigation.NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReclamationFragmentArgs {

            // The class loader is set before any read, so the stored object is resolved against
            // this module's classes when the bundle is unpacked.
            bundle.setClassLoader(ReclamationFragmentArgs::class.java.classLoader)

            if (bundle.containsKey("parameters")) {

                // ReclamationFragmentArguments implements Serializable, so this check is false and
                // the else branch is the one that runs.
                if (!Parcelable::class.java.isAssignableFrom(ReclamationFragmentArguments::class.java) && !Serializable::class.java.isAssignableFrom(ReclamationFragmentArguments::class.java)) {

                    throw UnsupportedOperationException(ReclamationFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                } else {

                    // A present key holding null gets past the containsKey check and is rejected
                    // by the null check below.
                    val parameters: ReclamationFragmentArguments? = bundle.get("parameters") as ReclamationFragmentArguments?

                    parameters ?: throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");

                    return ReclamationFragmentArgs(parameters)

                }
            } else {

                throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")

            }

        }

    }

}
