/*
 * View model that keeps one CustomAlertDialogArguments value in its SavedStateHandle under a
 * single fixed key. setDialogArguments overwrites any earlier value, and getDialogArguments
 * returns null until a value is set or restored. The factory creates the model with the handle
 * that the saved-state owner provides.
 */
package customalert.state

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments

/**
 * Keeps the dialog's arguments in the SavedStateHandle, so they survive a process restart.
 */
class CustomAlertViewModel(private val state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    fun setDialogArguments(arguments: CustomAlertDialogArguments) {
        // SavedStateHandle accepts only types a Bundle can hold, so the arguments class must be
        // parcelable or serializable for this set to succeed.
        state[DIALOG_ARGUMENTS__BUNDLE_KEY] = arguments
    }

    fun getDialogArguments(): CustomAlertDialogArguments? = state[DIALOG_ARGUMENTS__BUNDLE_KEY]

    class CustomAlertViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return CustomAlertViewModel(handle) as T
        }
    }

    companion object {
        private const val DIALOG_ARGUMENTS__BUNDLE_KEY = "DIALOG_ARGUMENTS__BUNDLE_KEY"
    }
}
