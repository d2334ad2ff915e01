/*
 * Adapts an untyped owner producer into a ViewModelStoreOwner supplier.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> Any?) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        // The cast throws if the producer returns null or an object that is not a
        // ViewModelStoreOwner.
        return (ownerProducer.invoke()) as ViewModelStoreOwner
    }

}
