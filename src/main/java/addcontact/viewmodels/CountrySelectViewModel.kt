/*
 * Keeps the country picker's state in a SavedStateHandle: a refresh signal exposed as LiveData,
 * and the selected country. The nested factory supplies the handle, and both properties read and
 * write it on every access, so their values are restored with the saved state.
 */
package addcontact.viewmodels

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
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.Refresh

/**
 * The application comes from a static instance, so only the handle is passed in.
 */
class CountrySelectViewModel(
    savedState: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {

    class CountrySelectViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * Key and modelClass are ignored and the result is cast to T, so use this factory only for
         * CountrySelectViewModel.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = CountrySelectViewModel(handle) as T

    }

    /**
     * The handle keeps one LiveData for this key, so every access returns the same instance.
     */
    val refreshLiveData: MutableLiveData<Refresh>
        get() = savedState.getLiveData(REFRESH__BUNDLE_KEY)

    private val savedState = savedState

    /**
     * When nothing is stored, returns a new SelectCountry for Country.SK with isSelected = true.
     * That default is rebuilt on each read and is not saved until assigned.
     */
    var selectedCountry: SelectCountry
        get() = savedState[SELECTED_COUNTRY__BUNDLE_KEY] ?: SelectCountry(
            Country.SK.countryCode,
            isSelected = true
        )
        set(value) {
            savedState[SELECTED_COUNTRY__BUNDLE_KEY] = value
        }

    /**
     * These are the handle keys for the two values above.
     */
    private companion object {
        const val REFRESH__BUNDLE_KEY = "REFRESH__BUNDLE_KEY"
        const val SELECTED_COUNTRY__BUNDLE_KEY = "SELECTED_COUNTRY__BUNDLE_KEY"
    }
}
