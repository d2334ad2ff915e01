/*
 * Holds screen state for the sent-shipment detail. The shipment and two loading flags are plain
 * LiveData, while the shipment-selected flag and the refresh signal live in the SavedStateHandle
 * and survive process recreation. At construction a SentShipmentDetailPresenter is built over
 * those same three LiveData objects, and observeSources is called on it once. The nested factory
 * supplies the handle.
 */
package app.shipment.viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lifecycle.SavedStateOwner
import sentshipment.detail.SentShipmentDetailPresenter
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentResultBody
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.activity.viewModels.Refresh
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail.content.models.SentShipmentDetailContentModel

class SentShipmentDetailViewModel constructor(
    private val savedState: SavedStateHandle,
    application: PostaApplication,
) : AndroidViewModel(application) {

    /**
     * Passed to the presenter as confirmationButtonLoading, while isLoading becomes
     * invoiceButtonLoading, so both sides share each instance.
     */
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    private val shipment: MutableLiveData<EphShipmentResultBody?> = MutableLiveData(null)
    /**
     * Declared after the LiveData it uses, because initializers run top to bottom and
     * createShipmentContent would otherwise read nulls.
     */
    private val shipmentContent: SentShipmentDetailPresenter = createShipmentContent()

    private fun createShipmentContent() = SentShipmentDetailPresenter(
        model = SentShipmentDetailContentModel(),
        ephShipment = this.shipment,
        confirmationButtonLoading = this.isRefreshing,
        invoiceButtonLoading = this.isLoading,
    ).apply {
        observeSources()
    }

    fun isIsRefreshing() = isRefreshing
    fun isIsLoading() = isLoading
    /**
     * Returns false when no Boolean is stored under this key.
     */
    fun isShipmentSelected(): Boolean = savedState.get<Boolean>("SHIPMENT_ID__BUNDLE_KEY") ?: false

    fun getRefreshSignal(): MutableLiveData<Refresh?> =
        savedState.getLiveData("REFRESH_SENT_SHIPMENT__BUNDLE_KEY", null)

    fun getShipment(): MutableLiveData<EphShipmentResultBody?> = shipment

    fun getShipmentContent(): SentShipmentDetailPresenter = shipmentContent
    fun setShipmentSelected(value: Boolean) {
        savedState.set("SHIPMENT_ID__BUNDLE_KEY", value)
    }

    class SentShipmentDetailViewModelFactory(
        owner: SavedStateOwner,
        defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // The key and modelClass are not consulted, the application comes from
            // PostaApplication.instance, and the result is cast to T.
            return SentShipmentDetailViewModel(handle, PostaApplication.instance) as T
        }
    }

}
