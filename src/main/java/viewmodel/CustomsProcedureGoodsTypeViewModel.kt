package viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication

/**
 * The goods-type step keeps its choice in the activity's customs procedure, so this holds no state
 * of its own.
 */
class CustomsProcedureGoodsTypeViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            CustomsProcedureGoodsTypeViewModel(handle) as T
    }
}
