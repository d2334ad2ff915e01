/*
 * Gives a shipment screen two UI flags that outlive process recreation, and forwards data loads to
 * request objects. The flags are stored in the SavedStateHandle under fixed keys. Each load
 * returns whatever its request call returns. The nested factory builds the view model with the
 * handle supplied by the saved-state machinery.
 */
package app.shipment.viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lifecycle.SavedStateOwner
import app.requests.EphRequests
import app.requests.PostOfficeRequests
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.pathData.GetEphShipmentPaymentPathData
import sk.rentano.slovenskaposta.data.queryData.GetEphShipmentDocumentQueryData
import sk.rentano.slovenskaposta.widgets.tabMenu.SwipeRefreshState

class ShipmentViewModel constructor(private val savedState: SavedStateHandle) :
    AndroidViewModel(PostaApplication.instance) {


    /**
     * A missing key reads as false, so the business code starts closed.
     */
    fun isBusinessCodeOpened(): Boolean =
        savedState.get<Boolean>("OPENED_BUSINESS_CODE__BUNDLE_KEY") ?: false

    /**
     * Defaults to FINISHED when nothing is saved; values set on this LiveData are written back
     * into the saved state.
     */
    fun getSwipeRefreshState(): MutableLiveData<SwipeRefreshState> = savedState.getLiveData(
        "SWIPE_REFRESH__BUNDLE_KEY",
        SwipeRefreshState.FINISHED
    )

    fun setBusinessCodeOpened(value: Boolean) {
        savedState.set("OPENED_BUSINESS_CODE__BUNDLE_KEY", value)
    }

    fun findPostOffice(id: String) = PostOfficeRequests.getPostOffice(id)
    fun loadShipment(shipmentId: String) = EphRequests.getEphShipment(shipmentId)
    /**
     * Unlike loadShipment, the id is wrapped in path data before the request.
     */
    fun loadPayment(shipmentId: String) = EphRequests.getEphShipmentPayment(
        GetEphShipmentPaymentPathData(shipmentId)
    )

    fun loadDocument(shipmentId: String, queryData: GetEphShipmentDocumentQueryData) =
        EphRequests.getEphShipmentDocument(shipmentId, queryData)

    class ShipmentViewModelFactory(
        owner: SavedStateOwner,
        defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        // Always builds a ShipmentViewModel from the supplied handle, ignoring key and modelClass.
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return ShipmentViewModel(handle) as T
        }
    }

}
