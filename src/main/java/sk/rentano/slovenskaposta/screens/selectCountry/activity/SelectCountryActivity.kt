/*
 * Lets the user pick a country and returns it to the caller as the activity result. Launch extras
 * are parsed by ArgumentsListener into the activity-scoped SelectCountryViewModel. The list
 * fragment reads that same instance, so it fills its list only if the arguments are already there.
 * The fragment reports a tap through onCountrySelected. When the caller asks for it, a first
 * non-Slovak pick shows an info dialog, and confirming that dialog sets a preference flag before
 * finishing.
 */
package sk.rentano.slovenskaposta.screens.selectCountry.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import country.CountryViewModel
import country.CountryViewModel.CountryViewModelFactory
import app.ui.binding.FragmentContainerBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.SelectCountry
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertListener
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.SerializableExtras.getBundleSerializable
import sk.rentano.slovenskaposta.helpers.navigateTo
import sk.rentano.slovenskaposta.screens.selectCountry.fragments.selectCountry.SelectCountryFragmentDirections
import sk.rentano.slovenskaposta.screens.selectCountry.fragments.selectCountry.SelectCountryView2
import selectcountry.state.SelectCountryViewModel
import selectcountry.state.SelectCountryViewModel.SelectCountryViewModelFactory

class SelectCountryActivity : BaseActivity<SelectCountryActivity.ArgumentsListener, FragmentContainerBinding, AndroidViewModel, ActionCallback>(), CustomAlertListener, SelectCountryView2 {
    private val countryViewModel by viewModels<CountryViewModel> {
        CountryViewModelFactory(this)
    }

    /**
     * Activity-scoped: the fragment's activityViewModels lookup gets this same instance, which
     * holds the launch arguments and the current pick.
     */
    private val sharedViewModel by viewModels<SelectCountryViewModel> {
        SelectCountryViewModelFactory(this)
    }

    /**
     * The caller reads the chosen country from the result Intent under this key; every path below
     * stores the country in sharedViewModel before calling this.
     */
    private fun finishWithCountry() {
        val intent = Intent().apply {
            putExtra("SELECTED_COUNTRY__EXTRAS_KEY", sharedViewModel.selectedCountry)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentContainerBinding = FragmentContainerBinding.inflate(layoutInflater)

    override fun getNavHostId(): Int? = R.id.navHostFragment

    override fun getParameters(): ArgumentsListener = ArgumentsListener()

    override fun onBindingReady(binding: FragmentContainerBinding) {
        // The graph is set only once the binding exists; if navController is null, no graph is
        // set.
        navController?.setGraph(R.xml.nav_select_country)
    }

    /**
     * The dialog is a destination of the select-country graph and takes its type as its argument.
     */
    private fun showDialog(dialogType: CustomAlertDialogType) {
        navController?.navigateTo(
            SelectCountryFragmentDirections.actionToCustomAlertDialog(CustomAlertDialogArguments(dialogType))
        )
    }

    // MARK: - Listeners ----------------------------------------------------------------------------------------------------

    override fun onBackPressedAction() {
        // Finishes without setResult, so the caller gets the default RESULT_CANCELED and no
        // country.
        finish()
    }

    override fun onDialogTypeSelected(dialogType: CustomAlertDialogType) {
        when (dialogType) {
            CustomAlertDialogType.COUNTRY_INFO -> {
                // Only COUNTRY_INFO acts. The flag stops later non-Slovak picks from showing the
                // dialog again. The country was already stored by onCountrySelected, so it can be
                // returned now. Other dialog types leave the activity open.
                PreferenceHelper.putBooleanPreference(
                    "ABROAD_RECIPIENT_DIALOG_SHARED_PREFERENCES_KEY", true, this
                )
                finishWithCountry()
            }
            else -> Unit
        }
    }

    /**
     * Storing the pick first lets both the direct finish and the later dialog confirmation return
     * it. Examples: no arguments, finish; showAbroadDialogIfNeeded false, finish; Slovakia or flag
     * already true, finish; first non-Slovak pick with flag false, dialog.
     */
    override fun onCountrySelected(country: SelectCountry) {
        sharedViewModel.selectedCountry = country
        sharedViewModel.arguments?.let { argumentsModel ->
            if (!argumentsModel.showAbroadDialogIfNeeded) return finishWithCountry()
            val dialogShown = PreferenceHelper.getBooleanPreference("ABROAD_RECIPIENT_DIALOG_SHARED_PREFERENCES_KEY", this)
            if (country.isSlovakia || dialogShown) {
                finishWithCountry()
            } else {
                showDialog(CustomAlertDialogType.COUNTRY_INFO)
            }
        } ?: run {
            // Without launch arguments, the dialog check is skipped entirely.
            finishWithCountry()
        }
    }

    // MARK: - Parameters listener ------------------------------------------------------------------------------------------

    inner class ArgumentsListener : ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            // The fragment later reads countryCodes and selectedCountry from here to build its
            // list.
            sharedViewModel.arguments = getBundleSerializable(
                extras,
                "SELECT_COUNTRY_ACTIVITY_ARGUMENTS__EXTRAS_KEY",
                SelectCountryActivityArguments::class.java
            )
        }
    }

    companion object
}
