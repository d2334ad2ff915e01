package sk.rentano.slovenskaposta.screens.main.fragments.map

import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.base.BaseView
import sk.rentano.slovenskaposta.data.models.Filter
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType

/**
 * Members with empty default bodies are optional for implementers; the others must be provided.
 */
interface MapFragmentView: BaseView {
    val isLoading: MutableLiveData<Boolean>
    /**
     * Null while no location is known; setCurrentLocation also accepts null.
     */
    val currentLocation: Location?
    val displayScale: Double

    fun setCurrentLocation(location: Location?)
    fun showCustomAlert(type: CustomAlertDialogType) {}
    fun applyFilters(activeFilters: Array<Filter>) {}
    fun onBackPressedAction()
    fun showError(errorMessage: String)
    fun showServices(postOfficeId: String, services: Array<String>) {}
    fun openPostOffice(postOfficeId: String, postOffice: PostOffice?)
    fun hideProgress()
}
