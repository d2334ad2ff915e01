package app.lifecycle

import sk.rentano.slovenskaposta.R

object SavedStateOwnerKeys {
    /**
     * The view tag key under which the library's ViewTreeSavedStateRegistryOwner keeps a view's
     * owner.
     */
    val savedStateOwner: Int = R.id.view_tree_saved_state_registry_owner
}
