/*
 * Holds a product list together with properties and services, preferring a list found in the
 * saved-state handle over the one passed in. The nested Factory keeps the constructor values and
 * builds the view model with the SavedStateHandle the framework supplies.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Properties
import sk.rentano.slovenskaposta.data.models.Services
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct

class ProductsViewModel(private val state: SavedStateHandle, private val currentProducts: List<EphShipmentProduct>, val properties: Properties, val services: Services) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Evaluated on every read: a value stored under "PRODUCTS__BUNDLE_KEY" takes precedence, and
     * otherwise the constructor list is returned.
     */
    val products: List<EphShipmentProduct>
        get() = state["PRODUCTS__BUNDLE_KEY"] ?: currentProducts

    class Factory(
        owner: SavedStateRegistryOwner,
        bundle: Bundle? = null,
        private val products: List<EphShipmentProduct>,
        private val properties: Properties,
        private val services: Services
    ) : AbstractSavedStateViewModelFactory(owner, bundle) {

        /**
         * The key and requested class are not checked, and the unchecked cast makes the
         * ProductsViewModel fit the generic return type.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return ProductsViewModel(handle, products, properties, services) as T
        }
    }

}
