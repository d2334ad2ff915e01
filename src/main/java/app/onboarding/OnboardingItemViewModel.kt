/*
 * Keeps the chosen onboarding item in a SavedStateHandle, so it is restored along with the owner's
 * saved state. Factory builds the model from the handle supplied for the given
 * SavedStateRegistryOwner, and the model uses PostaApplication.instance as its application.
 */
package app.onboarding

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.widgets.onboarding.OnboardingItemView.OnboardingItem

class OnboardingItemViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Reads fall back to SENT_SHIPMENTS until a value has been set, and each write goes straight
     * into the handle.
     */
    var item: OnboardingItem
        get() = state[ONBOARDING_ITEM__BUNDLE_KEY] ?: OnboardingItem.SENT_SHIPMENTS
        set(value) {
            state[ONBOARDING_ITEM__BUNDLE_KEY] = value
        }

    class Factory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {

        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return OnboardingItemViewModel(state = handle) as T
        }

    }

    companion object {

        private const val ONBOARDING_ITEM__BUNDLE_KEY = "ONBOARDING_ITEM__BUNDLE_KEY"

    }

}
