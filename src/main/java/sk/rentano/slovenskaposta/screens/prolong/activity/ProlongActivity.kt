/*
 * Hosts the prolong screens' navigation graph and keeps their state in ProlongActivityViewModel.
 * The ProlongView getters below read from that view model too. getParameters supplies a
 * ReadonlyExtrasLoader, which copies the shipment id and read-only flag from the extras and, in
 * read-only mode, the shipment details from the intent. getRequestLaunchers supplies an
 * AddressPickerLauncher, which registers a result launcher and stores it in the view model.
 * setPhone later uses that launcher to open the address autocomplete. A successful pick writes
 * street, city and zip and posts REFRESH_ADDRESS on the LiveData that getRefreshData exposes. Back
 * and refresh both finish the activity.
 */
package sk.rentano.slovenskaposta.screens.prolong.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback

import app.ui.binding.FragmentContainerBinding4

import prolong.ProlongActivityViewModel

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.addressesAutocomplete.activity.AddressesAutocompleteActivity
import sk.rentano.slovenskaposta.screens.prolong.activity.viewModels.RefreshData
import sk.rentano.slovenskaposta.screens.prolong.fragments.prolong.ProlongView

class ProlongActivity : BaseActivity<ProlongActivity.ReadonlyExtrasLoader, FragmentContainerBinding4, ProlongActivityViewModel, ProlongActivity.AddressPickerLauncher>(), ProlongView {

    /**
     * Created lazily on first access. Every getter and both inner classes go through getViewModel,
     * so they all share this one instance.
     */
    private val prolongActivityViewModel by viewModels<ProlongActivityViewModel> { ProlongActivityViewModel.ProlongActivityViewModelFactory(this) }

    fun getViewModel(): ProlongActivityViewModel {
        return prolongActivityViewModel;
    }
    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentContainerBinding4 {
        return FragmentContainerBinding4.inflate(layoutInflater);
    }
    override fun getRequestLaunchers(): AddressPickerLauncher {
        return AddressPickerLauncher();
    }
    override fun onBackPressedAction() {
        finish()
    }
    override fun getParameters(): ReadonlyExtrasLoader {
        return ReadonlyExtrasLoader()
    }

    /**
     * Refreshing closes the screen the same way back does; it does not reload anything here.
     */
    override fun refresh() {
        finish();
    }
    override fun getNavHostId(): Int? {
        return R.id.prolong_nav_host;
    }
    override fun onBindingReady(binding: FragmentContainerBinding4) {
    }

    inner class ReadonlyExtrasLoader : ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            // getString gives null when SHIPMENT_ID is absent. The flag defaults to false, so
            // without IS_READONLY_MODE none of the READONLY_ fields below are filled.
            getViewModel().shipmentId = extras.getString("SHIPMENT_ID")
            getViewModel().isReadOnlyMode = extras.getBoolean("IS_READONLY_MODE", false)
            // In read-only mode the shipment details are taken from the intent
            if (getViewModel().isReadOnlyMode == true) {
                // These values come from the activity's intent, not the extras bundle passed in.
                // Each one is null when its key is missing.
                getViewModel().readOnlyName = intent.getStringExtra("READONLY_NAME")
                getViewModel().readOnlyOrganization = intent.getStringExtra("READONLY_ORGANIZATION")
                getViewModel().readOnlyStreet = intent.getStringExtra("READONLY_STREET")
                getViewModel().readOnlyCity = intent.getStringExtra("READONLY_CITY")
                getViewModel().readOnlyZip = intent.getStringExtra("READONLY_ZIP")
                getViewModel().readOnlyMail = intent.getStringExtra("READONLY_MAIL")
                getViewModel().readOnlyPhone = intent.getStringExtra("READONLY_PHONE")
                getViewModel().readOnlyProlongUntil = intent.getStringExtra("READONLY_RETAINED_TILL")
                getViewModel().readOnlyPrice = intent.getStringExtra("READONLY_PRICE")
            }
        }
    }

    inner class AddressPickerLauncher : ActionCallback {
        private fun applyAddressResult(activity: ProlongActivity, result: ActivityResult) {
            // Any other result code, such as when the user backs out of the picker, leaves street,
            // city and zip unchanged and posts nothing.
            if (result.resultCode == RESULT_OK) {
                activity.getViewModel().street = result.data?.getStringExtra("STREET")
                activity.getViewModel().city = result.data?.getStringExtra("CITY")
                activity.getViewModel().zip = result.data?.getStringExtra("ZIP")
                // postValue delivers on the main thread later, so observers see REFRESH_ADDRESS
                // only after all three fields are already set.
                activity.getViewModel().refreshDataLiveData.postValue(RefreshData.REFRESH_ADDRESS)
            }
        }

        override fun registerLaunchers() {
            val activity: ProlongActivity = this@ProlongActivity;
            // registerForActivityResult must be called before the activity reaches STARTED. The
            // callback captures the outer activity so the result is written to its view model.
            val launcher = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                applyAddressResult(activity, result)
            }
            getViewModel().resultLauncher = launcher
        }
    }

    override fun getConfirmed(): Boolean? {
        return getViewModel().isReadOnlyMode
    }

    override fun getEmail(): String? {
        return getViewModel().readOnlyProlongUntil
    }

    /**
     * city is only set by a successful address pick in applyAddressResult.
     */
    override fun getIdentifier(): String? {
        return getViewModel().city
    }

    override fun getCompany(): String? {
        return getViewModel().readOnlyMail
    }

    override fun getPrice(): String? {
        return getViewModel().readOnlyPrice
    }

    override fun getName(): String? {
        return getViewModel().shipmentId
    }

    override fun getSurname(): String? {
        return getViewModel().readOnlyName
    }

    override fun getAddressLine(): String? {
        return getViewModel().readOnlyOrganization
    }

    override fun getStreet(): String? {
        // zip comes from the ZIP extra of the address picker's result.
        return getViewModel().zip
    }

    override fun getCity(): String? {
        return getViewModel().readOnlyStreet
    }

    override fun getZip(): String? {
        return getViewModel().readOnlyCity
    }

    /**
     * street is filled by the address picker's STREET result.
     */
    override fun getCountry(): String? {
        return getViewModel().street
    }

    override fun getNote(): String? {
        return getViewModel().readOnlyZip
    }

    override fun getPhone(): String? {
        return getViewModel().readOnlyPhone
    }

    // Opens the street autocomplete; the picked address comes back through AddressPickerLauncher
    override fun setPhone(street: String) {
        val intent = Intent(
            this@ProlongActivity,
            AddressesAutocompleteActivity::class.java
        )
        // The typed text is sent under STREET, the same key applyAddressResult reads the picked
        // street from.
        intent.putExtra("STREET", street)
        // The picker only opens when resultLauncher is non-null, which means registerLaunchers
        // must have run first.
        getViewModel().resultLauncher?.launch(intent)
    }

    /**
     * This is the same LiveData that applyAddressResult posts to, so the hosted screens can
     * observe address refreshes.
     */
    override fun getRefreshData(): MutableLiveData<RefreshData> {
        return getViewModel().refreshDataLiveData
    }


}
