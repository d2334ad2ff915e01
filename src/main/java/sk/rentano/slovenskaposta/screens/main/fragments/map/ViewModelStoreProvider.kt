/*
 * Supplies the ViewModelStore of a lazily resolved owner, which is first resolved when invoke runs
 * rather than when this provider is created.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value).viewModelStore
    }

}
