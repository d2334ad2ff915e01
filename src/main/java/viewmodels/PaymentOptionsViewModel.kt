/*
 * The three launch extras are written through setters and read back through getters, all by way of
 * the saved-state handle. The reserve item, prepaid sheet and loading flag are plain LiveData.
 * They are not restored from the handle: they start empty, except loading, which starts false.
 * PaymentContentSource merges those three into paymentContent and starts observing them when the
 * model is built.
 */
package viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.payment2.PaymentContentSource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.resultBodies.EphReserveItem
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetPrepaid
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody
import sk.rentano.slovenskaposta.screens.payment.fragments.payment.content.models.PaymentContentModel

/**
 * Shared by the payment activity and its fragment: the launch extras (kept in the saved state),
 * the chosen reserve item, the prepaid sheet and the loading flag, merged into paymentContent.
 */
class PaymentOptionsViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Null until setShipmentId stores a value.
     */
    val shipmentId: String?
        get() = state["SHIPMENT_ID__BUNDLE_KEY"]

    /**
     * The product category of the shipment.
     */
    val tariff: String?
        get() = state["PRODUCT_CATEGORY__BUNDLE_KEY"]

    /**
     * Stored whole in the handle, so its type must be one a Bundle can hold for saving to succeed.
     */
    val ephSheet: EphSheetResultBody?
        get() = state["EPH_SHEET__BUNDLE_KEY"]

    /**
     * Holds no value until one is set, so observers receive nothing before then.
     */
    val selectedReserveItem = MutableLiveData<EphReserveItem>()
    val prepaid = MutableLiveData<EphSheetPrepaid>()
    /**
     * Starts false, so the merged content has a defined loading state from the start.
     */
    val loading = MutableLiveData(false)

    /**
     * prepaid, selectedReserveItem and loading must be declared above this line, because property
     * initializers run top to bottom and fields declared later would still be null here.
     */
    val paymentContent = PaymentContentSource(PaymentContentModel(), prepaid, selectedReserveItem, loading).apply {
        // Observation starts inside apply, so the three sources are tracked before anyone reads
        // paymentContent.
        observeSources()
    }

    fun setShipmentId(shipmentId: String?) {
        state["SHIPMENT_ID__BUNDLE_KEY"] = shipmentId
    }

    /**
     * Written under the same key that tariff reads.
     */
    fun setProductCategory(productCategory: String?) {
        state["PRODUCT_CATEGORY__BUNDLE_KEY"] = productCategory
    }

    fun setEphSheet(ephSheet: EphSheetResultBody?) {
        state["EPH_SHEET__BUNDLE_KEY"] = ephSheet
    }

    /**
     * Builds the model around the handle only.
     */
    class ViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            PaymentOptionsViewModel(handle) as T
    }
}
