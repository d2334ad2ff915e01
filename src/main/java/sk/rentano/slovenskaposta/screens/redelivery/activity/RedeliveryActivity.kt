/*
 * Hosts a screen whose fragments are laid out by a navigation graph, and acts as their data source
 * through the RedeliveryView interface. RedeliveryExtrasLoader copies the shipment id, the mode
 * flags and, in read-only mode, the stored contact, address, delivery time and price from the
 * launch extras into the view model. RedeliveryAddressLauncher registers the result handler for
 * the address autocomplete screen. openAddressAutocomplete starts that screen, and the handler
 * writes the returned street, city and zip back into the view model. It then signals the change
 * through refreshData. Every getter just reads back what these two paths stored.
 */
package sk.rentano.slovenskaposta.screens.redelivery.activity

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
import app.ui.binding.FragmentHostBinding2
import redeliveryform.RedeliveryViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.addressesAutocomplete.activity.AddressesAutocompleteActivity
import sk.rentano.slovenskaposta.screens.prolong.activity.viewModels.RefreshData
import sk.rentano.slovenskaposta.screens.redelivery.fragments.redelivery.RedeliveryView

class RedeliveryActivity :
    BaseActivity<RedeliveryActivity.RedeliveryExtrasLoader, FragmentHostBinding2,
            RedeliveryViewModel, RedeliveryActivity.RedeliveryAddressLauncher>(),
    RedeliveryView {

    /**
     * The state lives in a ViewModel, so it survives configuration changes while the activity
     * object is recreated. The factory receives this activity.
     */
    protected val viewModel: RedeliveryViewModel by viewModels { RedeliveryViewModel.RedeliveryViewModelFactory(this) }

    override fun getNavHostId(): Int? = R.id.fragmentContainer

    protected override fun getParameters(): RedeliveryExtrasLoader = RedeliveryExtrasLoader()

    protected override fun getRequestLaunchers(): RedeliveryAddressLauncher = RedeliveryAddressLauncher()

    protected override fun inflateBinding(layoutInflater: LayoutInflater): FragmentHostBinding2 =
        FragmentHostBinding2.inflate(layoutInflater)

    protected override fun onBindingReady(binding: FragmentHostBinding2) {
        // The container layout is shared with other screens, so the graph is set here.
        navController?.setGraph(R.xml.nav_redelivery)
    }

    protected override fun onBackPressedAction() {
        // Finishing without setResult gives the caller the default RESULT_CANCELED.
        finish()
    }

    inner class RedeliveryExtrasLoader : ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            // getString yields null for a missing key, so getShipmentId can return null. The
            // getBoolean calls default to false, so an absent flag reads as false, never null.
            viewModel.shipmentId = extras.getString("SHIPMENT_ID")
            viewModel.isReadOnlyMode = extras.getBoolean("IS_READONLY_MODE", false)

            viewModel.isChangeDayAction = extras.getBoolean("IS_CHANGE_DAY_ACTION", false)
            viewModel.isChangeTimeAction = extras.getBoolean("IS_CHANGE_TIME_ACTION", false)

            // The property is nullable, hence the comparison with true. The read-only values come
            // from the activity's own intent, not from the extras bundle. When the flag is false,
            // none of the ten read-only fields is assigned here.
            if (viewModel.isReadOnlyMode == true) {
                viewModel.readOnlyName = intent.getStringExtra("READONLY_NAME")
                viewModel.readOnlyOrganization = intent.getStringExtra("READONLY_ORGANIZATION")
                viewModel.readOnlyStreet = intent.getStringExtra("READONLY_STREET")
                viewModel.readOnlyCity = intent.getStringExtra("READONLY_CITY")
                viewModel.readOnlyZip = intent.getStringExtra("READONLY_ZIP")
                viewModel.readOnlyMail = intent.getStringExtra("READONLY_MAIL")
                viewModel.readOnlyPhone = intent.getStringExtra("READONLY_PHONE")

                viewModel.readOnlyDeliveryAt = intent.getStringExtra("READONLY_DELIVERY_AT")
                viewModel.readOnlyDeliverySlot = intent.getStringExtra("READONLY_DELIVERY_SLOT")
                viewModel.readOnlyPrice = intent.getStringExtra("READONLY_PRICE")
            }
        }
    }

    inner class RedeliveryAddressLauncher : ActionCallback {
        // Registers the launcher that receives the address picked in the autocomplete screen
        override fun registerLaunchers() {
            // registerForActivityResult must be called before the activity reaches the STARTED
            // state, or it throws. The launcher is stored in the view model so that
            // openAddressAutocomplete can use it later.
            viewModel.resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A cancelled pick leaves the previous street, city and zip in place and posts
                // nothing. If the result carries no data intent, all three fields become null.
                if (it.resultCode == Activity.RESULT_OK) {
                    viewModel.street = it.data?.getStringExtra("STREET")
                    viewModel.city = it.data?.getStringExtra("CITY")
                    viewModel.zip = it.data?.getStringExtra("ZIP")

                    // The three fields are set before the value is posted, so whatever observes
                    // the LiveData returned by getRefreshData sees the new address once the post
                    // is delivered on the main thread.
                    viewModel.refreshData.postValue(RefreshData.REFRESH_ADDRESS)
                }
            }
        }
    }

    /**
     * These overrides expose the view model's fields to the hosted fragments. Each returns
     * whatever the extras or the address result stored, including null.
     */
    override fun getZip(): String? {
        return viewModel.zip
    }

    override fun getRefreshData(): MutableLiveData<RefreshData> {
        return viewModel.refreshData
    }

    override fun getReadOnlyStreet(): String? {
        return viewModel.readOnlyStreet
    }

    override fun getReadOnlyDeliverySlot(): String? {
        return viewModel.readOnlyDeliverySlot
    }

    override fun getReadOnlyCity(): String? {
        return viewModel.readOnlyCity
    }

    /**
     * A refresh request closes this screen instead of reloading it.
     */
    override fun refresh() {
        finish()
    }

    override fun getStreet(): String? {
        return viewModel.street
    }

    override fun getReadOnlyDeliveryAt(): String? {
        return viewModel.readOnlyDeliveryAt
    }

    override fun isChangeTimeAction(): Boolean? {
        return viewModel.isChangeTimeAction
    }

    override fun getShipmentId(): String? {
        return viewModel.shipmentId
    }

    override fun isChangeDayAction(): Boolean? {
        return viewModel.isChangeDayAction
    }

    override fun getReadOnlyName(): String? {
        return viewModel.readOnlyName
    }

    /**
     * The typed street is passed as the initial query. If the launcher has not been registered
     * yet, the safe call skips the launch and nothing opens.
     */
    override fun openAddressAutocomplete(street: String) {
        val addressIntent = Intent(this, AddressesAutocompleteActivity::class.java)
        addressIntent.putExtra("STREET", street)
        viewModel.resultLauncher?.launch(addressIntent)
    }

    override fun getReadOnlyPhone(): String? {
        return viewModel.readOnlyPhone
    }

    override fun getReadOnlyOrganization(): String? {
        return viewModel.readOnlyOrganization
    }

    override fun getReadOnlyZip(): String? {
        return viewModel.readOnlyZip
    }

    override fun isReadOnlyMode(): Boolean? {
        return viewModel.isReadOnlyMode
    }

    override fun getReadOnlyMail(): String? {
        return viewModel.readOnlyMail
    }

    override fun getReadOnlyPrice(): String? {
        return viewModel.readOnlyPrice
    }

    override fun getCity(): String? {
        return viewModel.city
    }
}
