/*
 * Holds the shipments screen state for the received and sent tabs. Filters, search queries, the
 * sent offset, swipe-refresh state, auto-track and banner type are kept in the SavedStateHandle
 * under string keys, so they survive state restoration. Received shipments come from one LiveData
 * obtained from ShipmentRequests when the view model is built. Sent shipments are requested
 * through EphRequests using the currently saved filter, query and offset. loadShipments runs a
 * fetch in viewModelScope that reports through the shared loading LiveData, and Factory is how an
 * instance receives its handle.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.shipments.viewModels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.EphRequests
import app.requests.PostOfficeRequests
import app.requests.ShipmentRequests
import kotlinx.coroutines.launch
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.AutoTrack
import sk.rentano.slovenskaposta.data.models.FilterItemEnum
import sk.rentano.slovenskaposta.data.operations.GetShipmentsOperation
import sk.rentano.slovenskaposta.database.models.ShipmentModel
import sk.rentano.slovenskaposta.widgets.shipments.shipments.ShipmentsBannerView
import sk.rentano.slovenskaposta.widgets.tabMenu.SwipeRefreshState

class ShipmentsFragmentViewModel(
  private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {

  /**
   * getLiveData ties this LiveData to the key; its value stays null until something is set.
   */
  fun getAutoTrack(): MutableLiveData<AutoTrack> =
    savedStateHandle.getLiveData("AUTO_TRACK__BUNDLE_KEY")

  fun getBannerType(): MutableLiveData<ShipmentsBannerView.BannerType> {
    return savedStateHandle.getLiveData("BANNER_TYPE__BUNDLE_KEY")
  }

  /**
   * Created once at construction, so every getShipments call returns the same LiveData.
   */
  private val shipments: LiveData<List<ShipmentModel>> =
    ShipmentRequests.observeShipments()

  fun getShipments(): LiveData<List<ShipmentModel>> {
    return shipments
  }

  fun getPostOffice(id: String) =
    PostOfficeRequests.getPostOffice(id)

  /**
   * The received getters fall back to ALL and an empty query, while the sent getters return null
   * when nothing has been saved.
   */
  fun getReceivedActiveFilter(): FilterItemEnum {
    return savedStateHandle["RECEIVED_SHIPMENTS_ACTIVE_FILTER__BUNDLE_KEY"] ?: FilterItemEnum.ALL
  }

  fun getReceivedSwipeRefresh(): MutableLiveData<SwipeRefreshState> =
    savedStateHandle.getLiveData(
      "RECEIVED_SHIPMENTS_SWIPE_REFRESH__BUNDLE_KEY",
      SwipeRefreshState.FINISHED
    )

  fun getReceivedSearchQuery(): String {
    return savedStateHandle["SEARCH_RECEIVED_SHIPMENTS_QUERY__BUNDLE_KEY"] ?: ""
  }

  fun getSentSearchQuery(): String? {
    return savedStateHandle["SEARCH_SENT_SHIPMENTS_QUERY__BUNDLE_KEY"]
  }

  fun getSentActiveFilter(): FilterItemEnum? {
    return savedStateHandle["SENT_SHIPMENTS_ACTIVE_FILTER__BUNDLE_KEY"]
  }

  /**
   * Reads the filter, query and offset at call time, so the sent setters must run before this call
   * to affect the request.
   */
  fun getSentShipmentsSource() =
    EphRequests.getEphShipments(getSentActiveFilter(), getSentSearchQuery(), getSentOffset())

  /**
   * An unset offset reads as 0.
   */
  fun getSentOffset(): Long {
    return savedStateHandle["SENT_SHIPMENTS_OFFSET__BUNDLE_KEY"] ?: 0
  }

  fun getSentSwipeRefresh(): MutableLiveData<SwipeRefreshState> =
    savedStateHandle.getLiveData(
      "SENT_SHIPMENTS_SWIPE_REFRESH__BUNDLE_KEY",
      SwipeRefreshState.FINISHED
    )

  /**
   * Each call launches a new coroutine without cancelling earlier ones. The coroutines stop when
   * the view model is cleared.
   */
  fun loadShipments(cursor: String?) {
    viewModelScope.launch {
      val operation = GetShipmentsOperation(getLoading(), cursor)
      operation.fetch()
    }
  }

  private val loading = MutableLiveData<Boolean>()

  fun getLoading(): MutableLiveData<Boolean> {
    return loading
  }


  fun setReceivedActiveFilter(value: FilterItemEnum) {
    savedStateHandle["RECEIVED_SHIPMENTS_ACTIVE_FILTER__BUNDLE_KEY"] = value
  }

  fun setReceivedSearchQuery(value: String) {
    savedStateHandle["SEARCH_RECEIVED_SHIPMENTS_QUERY__BUNDLE_KEY"] = value
  }

  fun setSentSearchQuery(query: String?) {
    savedStateHandle["SEARCH_SENT_SHIPMENTS_QUERY__BUNDLE_KEY"] = query
  }

  fun setSentActiveFilter(filter: FilterItemEnum?) {
    savedStateHandle["SENT_SHIPMENTS_ACTIVE_FILTER__BUNDLE_KEY"] = filter
  }

  fun setSentOffset(offset: Long) {
    savedStateHandle["SENT_SHIPMENTS_OFFSET__BUNDLE_KEY"] = offset
  }

  /**
   * Posts only when there is no value or the received flag differs. For example, a value of false
   * with empty true is changed in place to true and the same instance is posted; a null value is
   * posted again as null.
   */
  fun updateReceivedEmpty(menuState: MutableLiveData<MenuState>, empty: Boolean) {
    val menuStateValue = menuState.value
    if (menuStateValue == null || (menuStateValue.showReceivedShipmentsEmpty != empty)) {
      menuStateValue?.showReceivedShipmentsEmpty = empty
      menuState.postValue(menuStateValue)
    }
  }

  /**
   * Same rule as updateReceivedEmpty, applied to the sent flag.
   */
  fun updateSentEmpty(menuState: MutableLiveData<MenuState>, empty: Boolean) {
    val menuStateValue = menuState.value
    if (menuStateValue == null || (menuStateValue.showSentShipmentsEmpty != empty)) {
      menuStateValue?.showSentShipmentsEmpty = empty
      menuState.postValue(menuStateValue)
    }
  }

  class Factory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
  ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
      key: String,
      modelClass: Class<T>,
      handle: SavedStateHandle
    ): T {
      // Ignores key and modelClass and always builds a ShipmentsFragmentViewModel with the
      // supplied handle, then casts it to T unchecked.
      return ShipmentsFragmentViewModel(handle) as T
    }
  }
}
