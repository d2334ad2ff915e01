/*
 * Declares what the map screen's view layer must supply: location permission state as mutable live
 * data, the last known location and display scale, plus navigation to alerts, filters, tickets and
 * post office details.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.base.BaseView
import sk.rentano.slovenskaposta.data.models.Filter
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType

interface MapFragmentView: BaseView {
    fun getLocationPermissionLiveData(): MutableLiveData<Boolean>
    /**
     * Null while no location is known.
     */
    fun getCurrentLocation(): Location?
    val displayScale: Double

    fun setCurrentLocation(location: Location)
    /**
     * This, openFilter and openTakeTicket have empty default bodies, so an implementation that
     * does not override them ignores the call.
     */
    fun showCustomAlert(type: CustomAlertDialogType) {}
    fun openFilter(activeFilters: Array<Filter>) {}
    fun onBackPressedAction()
    fun onDestinationSelected(destination: String)
    fun openTakeTicket(postOfficeId: String, services: Array<String>) {}
    fun openPostOffice(shipmentId: String, postOffice: PostOffice)
    fun requestLocationPermission()
}
