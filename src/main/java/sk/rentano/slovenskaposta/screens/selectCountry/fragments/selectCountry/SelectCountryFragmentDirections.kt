/*
 * Builds the navigation action that leads from the country-selection screen to a custom alert
 * dialog, carrying the dialog's arguments in a Bundle. The outer class cannot be instantiated, so
 * callers obtain the action only through the companion factory, which wraps the arguments in a
 * private data class. That class reports a fixed action id and rebuilds the Bundle, keyed
 * "parameters", every time its arguments are read.
 */
package sk.rentano.slovenskaposta.screens.selectCountry.fragments.selectCountry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments

class SelectCountryFragmentDirections private constructor() {
    private data class ActionToCustomAlertDialog(
        val parameters: CustomAlertDialogArguments
    ) : NavDirections {
        override val actionId: Int = R.id.action_selectCountryFragment_to_customAlertDialog

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both interfaces is stored
                // with putParcelable; the receiving side must read the same kind.
                if (Parcelable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
                    result.putParcelable("parameters", this.parameters as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomAlertDialogArguments::class.java)) {
                    result.putSerializable("parameters", this.parameters as Serializable)
                } else {
                    // This fails only when arguments is read during navigation, not when the
                    // action is created.
                    throw UnsupportedOperationException(CustomAlertDialogArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionSelectCountryFragmentToCustomAlertDialog(parameters=$parameters)"
    }

    companion object {
        fun actionToCustomAlertDialog(parameters: CustomAlertDialogArguments): NavDirections =
                ActionToCustomAlertDialog(parameters)
    }
}
