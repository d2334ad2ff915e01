/*
 * Resolves ViewModel creation extras: an explicit producer wins; otherwise the lazily resolved
 * owner's default extras are used, or empty extras when the owner has no default factory.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // ownerDelegate.value forces the lazy owner only when no producer was given.
        return extrasProducer?.invoke() ?: (ownerDelegate.value).let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // An owner that only implements ViewModelStoreOwner offers no default extras,
                // hence this fallback.
                CreationExtras.Empty
            }
        }
    }

}
