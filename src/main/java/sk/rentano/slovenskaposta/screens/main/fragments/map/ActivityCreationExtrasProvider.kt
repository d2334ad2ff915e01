/*
 * Supplies ViewModel creation extras for a fragment, preferring a caller-given producer and
 * otherwise falling back to the host activity's default extras.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is detached, so this must only run while an
        // activity is attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
