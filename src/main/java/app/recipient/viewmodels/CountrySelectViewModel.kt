/*
 * Keeps the country picker's selection and a refresh signal in a SavedStateHandle. Until
 * setSelectedCountry stores a value, the selection is Country.SK's code with the flag set to true.
 * The Factory supplies the handle.
 */
package app.recipient.viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Country
import sk.rentano.slovenskaposta.data.models.SelectCountry
import sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact.viewModels.Refresh

class CountrySelectViewModel(
    private val savedState: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {

    /**
     * The same LiveData comes back for this key on every call, so observers and posters share it
     * across recreation.
     */
    val refreshLiveData: MutableLiveData<Refresh> get() {
        return savedState.getLiveData("REFRESH__BUNDLE_KEY")
    }

    val selectedCountry: SelectCountry get() {
        return savedState.get("SELECTED_COUNTRY__BUNDLE_KEY") ?: SelectCountry(Country.SK.countryCode, true)
    }

    fun setSelectedCountry(value: SelectCountry) {
        savedState["SELECTED_COUNTRY__BUNDLE_KEY"] = value
    }

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * Any requested class gets a CountrySelectViewModel through an unchecked cast.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ) = CountrySelectViewModel(handle) as T
    }

}
