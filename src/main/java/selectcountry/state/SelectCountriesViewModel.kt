/*
 * Keeps the picker's list of offered countries in saved state so the list outlives process death.
 * The factory gives each new instance the owner's handle.
 */
package selectcountry.state

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.SelectCountry

/**
 * The countries offered by the picker, kept in the SavedStateHandle; empty until set.
 */
class SelectCountriesViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Falls back to a new empty list for an unset key, so callers never see null.
     */
    fun getCountries(): List<SelectCountry> = state["COUNTRIES__BUNDLE_KEY"] ?: listOf()

    fun setCountries(countries: List<SelectCountry>) {
        // Copied into an ArrayList so the handle holds its own list. Later additions to or
        // removals from the caller's list do not reach the stored copy.
        state["COUNTRIES__BUNDLE_KEY"] = ArrayList(countries)
    }

    class SelectCountriesViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            SelectCountriesViewModel(handle) as T
    }
}
