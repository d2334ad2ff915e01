/*
 * Keeps the tracking screen's state in a SavedStateHandle so that it survives process recreation.
 * It stores three values under string keys: the current action as LiveData, the screen state, and
 * a static-mode flag. Reads fall back to defaults when nothing has been saved. SavedStateFactory
 * supplies the handle when the model is created.
 */
package tracking.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lifecycle.SavedStateOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.screens.tracking.activity.TrackingActivity
import sk.rentano.slovenskaposta.screens.tracking.activity.viewModels.TrackingAction

/**
 * The Application comes from PostaApplication.instance rather than from the factory, so that
 * instance must already be set when the model is constructed.
 */
class TrackingViewModel(private val state: SavedStateHandle) : AndroidViewModel(
    PostaApplication.instance
) {
    /**
     * getLiveData returns the same LiveData for the key on each call, and values set on it are
     * written back into the handle. It holds null until something is set.
     */
    fun getTrackingActionLiveData(): MutableLiveData<TrackingAction> {
        return this.state.getLiveData("TRACKING_ACTION__BUNDLE_KEY")
    }

    /**
     * Falls back to MAIN_PAGE when no state has been saved yet.
     */
    fun getTrackingState(): TrackingActivity.STATE {
        return this.state.get<TrackingActivity.STATE>("TRACKING_STATE__BUNDLE_KEY") ?: TrackingActivity.STATE.MAIN_PAGE
    }

    /**
     * Falls back to false when the flag has never been set.
     */
    fun isStaticMode(): Boolean {
        return this.state.get<Boolean>("IS_STATIC_MODE__BUNDLE_KEY") ?: false
    }

    fun setStaticMode(staticMode: Boolean) {
        this.state["IS_STATIC_MODE__BUNDLE_KEY"] = staticMode
    }

    fun setTrackingState(value: TrackingActivity.STATE) {
        this.state["TRACKING_STATE__BUNDLE_KEY"] = value
    }

    /**
     * An optional bundle supplies default arguments to the SavedStateHandle.
     */
    class SavedStateFactory(owner: SavedStateOwner, bundle: Bundle? = null) :
        AbstractSavedStateViewModelFactory(owner, bundle) {
        /**
         * The unchecked cast returns a TrackingViewModel whatever modelClass is requested, so this
         * factory only suits this model.
         */
        protected override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return TrackingViewModel(handle) as T
        }
    }
}
