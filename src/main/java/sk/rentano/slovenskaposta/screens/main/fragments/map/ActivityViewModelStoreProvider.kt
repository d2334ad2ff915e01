/*
 * Supplies the host activity's ViewModelStore, so ViewModels obtained through it are shared with
 * the activity rather than scoped to the fragment.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if the fragment is not attached when invoked.
        val storeOwner = fragment.requireActivity()
        return storeOwner.viewModelStore
    }

}
