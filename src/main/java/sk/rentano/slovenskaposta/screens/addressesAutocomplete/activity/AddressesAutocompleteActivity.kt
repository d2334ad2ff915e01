/*
 * Hosts the address autocomplete flow. A STREET string from the launch extras is kept in an
 * OriginalStreetViewModel, and the fragment inside reads it as its starting query. When the
 * fragment calls saveAddress, the activity finishes with RESULT_OK and an intent holding STREET,
 * ZIP and CITY.
 */
package sk.rentano.slovenskaposta.screens.addressesAutocomplete.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.FragmentBinding
import app.street.OriginalStreetViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.addressesAutocomplete.fragments.addressesAutocomplete.AddressesAutocompleteView

class AddressesAutocompleteActivity : BaseActivity<AddressesAutocompleteActivity.ExtrasReceiver, FragmentBinding, AndroidViewModel, ActionCallback>(), AddressesAutocompleteView {

    override fun getNavHostId(): Int? = R.id.addressesAutocompleteNavHost

    /**
     * If the STREET key is missing, street becomes null, so getQuery returns null and the fragment
     * starts with an empty field.
     */
    inner class ExtrasReceiver : ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            viewModel.street = extras.getString("STREET")
        }
    }

    protected val viewModel by viewModels<OriginalStreetViewModel>(factoryProducer = ::createViewModelFactory)

    private fun createViewModelFactory() =
        when (this) {
            else -> OriginalStreetViewModel.Factory(this)
        }

    override fun getParameters() = ExtrasReceiver()


    /**
     * The navigation graph is set only once the binding exists, so the nav host's fragments are
     * created after inflation.
     */
    override fun onBindingReady(binding: FragmentBinding): Unit = with(binding) { navController?.setGraph(R.xml.nav_addresses_autocomplete) }

    override fun inflateBinding(inflater: LayoutInflater) = FragmentBinding.inflate(inflater)


    override fun getQuery(): String? {
        return viewModel.street
    }

    /**
     * This calls only finish, so the caller gets whatever result was set before, which is
     * RESULT_CANCELED by default.
     */
    override fun onBackPressedAction() {
        this.finish()
    }

    /**
     * Null values pass through as null extras: for example, street "Main 12" with city null and
     * zip "81101" returns CITY as null.
     */
    override fun saveAddress(street: String?, city: String?, zip: String?) {
        val returnIntent = Intent()
        setResult(Activity.RESULT_OK, returnIntent)
        returnIntent.putExtra(
            "STREET",
            street
        )
        returnIntent.putExtra(
            "ZIP",
            zip
        )
        returnIntent.putExtra(
            "CITY",
            city
        )
        finish()
    }
}
