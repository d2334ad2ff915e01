/*
 * Supplies a fragment's arguments bundle for reading navigation args, failing fast with
 * IllegalStateException when the fragment has no arguments.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : Function0<Bundle> {

    override fun invoke(): Bundle {
        return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
