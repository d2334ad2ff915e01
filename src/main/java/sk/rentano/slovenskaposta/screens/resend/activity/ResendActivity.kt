/*
 * Hosts a navigation graph of fragments and serves them data through the ResendView interface.
 * ResendExtrasLoader copies the shipment and post office ids, the read-only flag and the contact
 * fields from the launch extras into the view model; in read-only mode it also copies the stored
 * recipient and price. onBindingReady then queues a contact refresh. Picking an address goes out
 * through openAddressAutocomplete, and the result comes back through the launcher registered by
 * ResendAddressLauncher, which stores street, city and zip and posts an address refresh. Leaving
 * by back or cancelResend returns RESULT_CANCELED, while handleIntent forwards incoming extras to
 * MainActivity.
 */
package sk.rentano.slovenskaposta.screens.resend.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.ContainerFragmentBinding
import resend.ResendActivityViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.addressesAutocomplete.activity.AddressesAutocompleteActivity
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.prolong.activity.viewModels.RefreshData
import sk.rentano.slovenskaposta.screens.resend.fragments.resend.ResendView

class ResendActivity : BaseActivity<ResendActivity.ResendExtrasLoader, ContainerFragmentBinding,
        ResendActivityViewModel, ResendActivity.ResendAddressLauncher>(), ResendView {

    /**
     * A ViewModel keeps the form state across configuration changes. The factory receives this
     * activity.
     */
    protected val viewModel: ResendActivityViewModel by viewModels {
        ResendActivityViewModel.ResendActivityViewModelFactory(
            this
        )
    }

    override fun getNavHostId(): Int? = R.id.fragment_container

    protected override fun getParameters(): ResendExtrasLoader = ResendExtrasLoader()

    protected override fun inflateBinding(layoutInflater: LayoutInflater): ContainerFragmentBinding =
        ContainerFragmentBinding.inflate(layoutInflater)

    protected override fun onBindingReady(binding: ContainerFragmentBinding) {
        // The container layout is shared with other screens, so the graph is set here.
        navController?.setGraph(R.xml.nav_resend)
        // Queues a contact refresh so the form fills the name, organization, mail and phone read
        // in onExtrasReceived.
        viewModel.getRefreshData().postValue(RefreshData.REFRESH_CONTACT)
    }

    protected override fun getRequestLaunchers(): ResendAddressLauncher = ResendAddressLauncher()

    protected override fun onBackPressedAction() {
        // Back goes through cancelResend, so the caller always gets the explicit cancel result
        // with its extras instead of a bare finish.
        cancelResend()
    }

    override fun cancelResend() {
        val intent = Intent()
        // Both flags are set to false in the result intent, which is returned together with
        // RESULT_CANCELED.
        intent.putExtra("cancelled", false)
        intent.putExtra("SHOW_POST_OFFICE_FROM_READONLY_MODE", false)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    override fun handleIntent(intent: Intent) {
        // Starts MainActivity with every extra of the given intent. REORDER_TO_FRONT brings an
        // existing MainActivity instance forward instead of creating a second one. This activity
        // is not finished here.
        val mainIntent = Intent(this@ResendActivity, MainActivity::class.java)
        mainIntent.apply { flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION }
        mainIntent.putExtras(intent)
        startActivity(mainIntent)
        // Together with FLAG_ACTIVITY_NO_ANIMATION, passing zero for both animations suppresses
        // the window transition in both directions.
        overridePendingTransition(0, 0)
    }

    inner class ResendExtrasLoader : ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            viewModel.setShipmentId(extras.getString("SHIPMENT_ID"))
            viewModel.setPostOfficeId(extras.getString("POST_OFFICE_ID"))
            // A missing key gives null for either id, and false for the flag through the explicit
            // default.
            viewModel.setIsReadOnlyMode(extras.getBoolean("IS_READONLY_MODE", false))

            // The contact fields are read in every mode, unlike the read-only block below. These
            // are the values the REFRESH_CONTACT posted in onBindingReady is meant to fill in.
            viewModel.setName(intent.getStringExtra("NAME"))
            viewModel.setOrganization(intent.getStringExtra("ORGANIZATION"))
            viewModel.setMail(intent.getStringExtra("MAIL"))
            viewModel.setPhone(intent.getStringExtra("PHONE"))

            // This compares with true because the getter returns a nullable Boolean. The read-only
            // values come from the activity's intent rather than the bundle, and they stay
            // unassigned when the flag is false.
            if (viewModel.getIsReadOnlyMode() == true) {
                viewModel.setReadOnlyName(intent.getStringExtra("READONLY_NAME"))
                viewModel.setReadOnlyOrganization(intent.getStringExtra("READONLY_ORGANIZATION"))
                viewModel.setReadOnlyStreet(intent.getStringExtra("READONLY_STREET"))
                viewModel.setReadOnlyCity(intent.getStringExtra("READONLY_CITY"))
                viewModel.setReadOnlyZip(intent.getStringExtra("READONLY_ZIP"))
                viewModel.setReadOnlyMail(intent.getStringExtra("READONLY_MAIL"))
                viewModel.setReadOnlyPhone(intent.getStringExtra("READONLY_PHONE"))
                viewModel.setReadOnlyPrice(intent.getStringExtra("READONLY_PRICE"))
            }
        }
    }

    inner class ResendAddressLauncher : ActionCallback {
        // Registers the launcher that receives the address picked in the autocomplete screen
        override fun registerLaunchers() {
            // The launcher must be registered before the activity reaches STARTED, or
            // registerForActivityResult throws. It is kept in the view model for
            // openAddressAutocomplete.
            viewModel.resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A non-OK result changes nothing. With an OK result but no data intent, street,
                // city and zip are all set to null.
                if (it.resultCode == Activity.RESULT_OK) {
                    viewModel.setStreet(it.data?.getStringExtra("STREET"))
                    viewModel.setCity(it.data?.getStringExtra("CITY"))
                    viewModel.setZip(it.data?.getStringExtra("ZIP"))

                    // The address is stored before the post, so observers of getRefreshData see
                    // all three new values when the update arrives on the main thread.
                    viewModel.getRefreshData().postValue(RefreshData.REFRESH_ADDRESS)
                }
            }
        }
    }

    override fun getZip(): String? {
        return viewModel.getZip()
    }

    override fun getRefreshData(): MutableLiveData<RefreshData> {
        return viewModel.getRefreshData()
    }

    override fun getReadOnlyStreet(): String? {
        return viewModel.getReadOnlyStreet()
    }

    override fun getReadOnlyCity(): String? {
        return viewModel.getReadOnlyCity()
    }

    /**
     * A refresh request closes the screen instead of reloading it.
     */
    override fun refresh() {
        finish()
    }

    override fun getStreet(): String? {
        return viewModel.getStreet()
    }

    override fun getOrganization(): String? {
        return viewModel.getOrganization()
    }

    override fun getShipmentId(): String? {
        return viewModel.getShipmentId()
    }

    override fun getPostOfficeId(): String? {
        return viewModel.getPostOfficeId()
    }

    override fun getReadOnlyName(): String? {
        return viewModel.getReadOnlyName()
    }

    /**
     * The typed street is handed to the autocomplete screen as its starting text. If no launcher
     * was registered, the safe call makes this do nothing.
     */
    override fun openAddressAutocomplete(street: String) {
        val addressIntent = Intent(this, AddressesAutocompleteActivity::class.java)
        addressIntent.putExtra("STREET", street)
        viewModel.resultLauncher?.launch(addressIntent)
    }

    override fun getReadOnlyPhone(): String? {
        return viewModel.getReadOnlyPhone()
    }

    override fun getReadOnlyOrganization(): String? {
        return viewModel.getReadOnlyOrganization()
    }

    override fun getReadOnlyZip(): String? {
        return viewModel.getReadOnlyZip()
    }

    override fun getMail(): String? {
        return viewModel.getMail()
    }

    override fun getName(): String? {
        return viewModel.getName()
    }

    override fun isReadOnlyMode(): Boolean? {
        return viewModel.getIsReadOnlyMode()
    }

    override fun getReadOnlyMail(): String? {
        return viewModel.getReadOnlyMail()
    }

    override fun getReadOnlyPrice(): String? {
        return viewModel.getReadOnlyPrice()
    }

    override fun getCity(): String? {
        return viewModel.getCity()
    }

    override fun getPhone(): String? {
        return viewModel.getPhone()
    }

    /**
     * The named companion object declares no members.
     */
    companion object ResendCompanion
}
