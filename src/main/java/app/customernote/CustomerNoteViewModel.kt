/*
 * Keeps one customer note string in the ViewModel's SavedStateHandle, so the value lasts through
 * configuration changes and comes back with the saved state. The nested Factory is the piece that
 * gives the ViewModel that handle.
 */
package app.customernote

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

class CustomerNoteViewModel(private val savedState: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * Neither key nor modelClass is checked: a CustomerNoteViewModel is built with the handle
         * for the owner's registry and cast to T.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            CustomerNoteViewModel(handle) as T
    }

    /**
     * Returns null until a note has been set, and again after null is stored.
     */
    fun getCustomerNote(): String? = savedState["CUSTOMER_NOTE__BUNDLE_KEY"]

    fun setCustomerNote(value: String?) {
        savedState["CUSTOMER_NOTE__BUNDLE_KEY"] = value
    }
}
