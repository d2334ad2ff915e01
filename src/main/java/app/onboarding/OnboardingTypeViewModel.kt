/*
 * Keeps the current onboarding type in a SavedStateHandle, so it is restored along with the
 * owner's saved state. Factory builds the model from the handle for the given
 * SavedStateRegistryOwner, and the application comes from PostaApplication.instance.
 */
package app.onboarding

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.screens.onboarding.models.OnboardingType

class OnboardingTypeViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Null until a type is set, because there is no fallback. Setting null stores null under the
     * key.
     */
    var type: OnboardingType?
        get() = state[ONBOARDING_TYPE__BUNDLE_KEY]
        set(value) {
            state[ONBOARDING_TYPE__BUNDLE_KEY] = value
        }

    class Factory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, bundle) {

        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return OnboardingTypeViewModel(state = handle) as T
        }

    }

    companion object {

        private const val ONBOARDING_TYPE__BUNDLE_KEY = "ONBOARDING_TYPE__BUNDLE_KEY"

    }

}
