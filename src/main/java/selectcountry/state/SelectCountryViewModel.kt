/*
 * Both properties read and write the SavedStateHandle on every access. Components sharing this
 * instance therefore see each other's changes at once, and the values outlive process death.
 */
package selectcountry.state

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Country
import sk.rentano.slovenskaposta.data.models.SelectCountry
import sk.rentano.slovenskaposta.screens.selectCountry.activity.SelectCountryActivityArguments

/**
 * Shared by the country picker's activity and fragment: the launch arguments and the picked
 * country, kept in the SavedStateHandle.
 */
class SelectCountryViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Null when the picker was started without arguments.
     */
    var arguments: SelectCountryActivityArguments?
        get() = state["ARGUMENTS__BUNDLE_KEY"]
        set(value) {
            state["ARGUMENTS__BUNDLE_KEY"] = value
        }

    /**
     * Until a country is stored, each read builds a new default SelectCountry from Country.SK's
     * code and true. The default is never written back, so the key stays unset.
     */
    var selectedCountry: SelectCountry
        get() = state["SELECTED_COUNTRY__BUNDLE_KEY"] ?: SelectCountry(Country.SK.countryCode, true)
        set(value) {
            // Overwrites any earlier pick. arguments uses a separate key, so setting new arguments
            // leaves the selection untouched.
            state["SELECTED_COUNTRY__BUNDLE_KEY"] = value
        }

    /**
     * The bundle seeds the handle, so launch extras stored under these keys can be read here
     * without being set first.
     */
    class SelectCountryViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            SelectCountryViewModel(handle) as T
    }
}
