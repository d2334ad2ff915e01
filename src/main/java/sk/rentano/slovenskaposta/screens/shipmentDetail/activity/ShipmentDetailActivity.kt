/*
 * Hosts the received-shipment detail screen and the map it opens inside one nav host, sharing
 * state with its fragments through ShipmentViewModel. The extras loader stores the shipment id,
 * and the ids-dependent actions (fetch, rename, delete) return early while it is null. Change
 * screens start through detailLauncher, and their result can show a success dialog. The resend
 * form starts through pickerLauncher and can loop back: it asks for a post office, the selection
 * map opens, and the picked office reopens the form with the saved contact fields. Location
 * permission, the last location and the offline flag live on the view model so the map and detail
 * fragments read the same values.
 */
package sk.rentano.slovenskaposta.screens.shipmentDetail.activity

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.shipment2.ShipmentViewModel
import app.ui.binding.ImageTextFragmentBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.models.Shipment
import sk.rentano.slovenskaposta.data.models.ParcelChange
import sk.rentano.slovenskaposta.data.payloads.ChangeShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.GetShipmentPayload
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureResultBody
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertListener
import sk.rentano.slovenskaposta.dialogs.shipmentRename.ShipmentRenameDialogArguments
import sk.rentano.slovenskaposta.dialogs.shipmentRename.ShipmentRenameListener
import sk.rentano.slovenskaposta.dialogs.shipmentResend.ShipmentResendDialogArguments
import sk.rentano.slovenskaposta.dialogs.shipmentResend.ShipmentResendListener
import sk.rentano.slovenskaposta.dialogs.successRequestSent.SuccessRequestSentDialog
import sk.rentano.slovenskaposta.helpers.ExternalNavigationIntents
import sk.rentano.slovenskaposta.helpers.downloadFile
import sk.rentano.slovenskaposta.helpers.getMissingLocationPermissions
import sk.rentano.slovenskaposta.helpers.navigateTo
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.customsProcedure.activity.CustomsProcedureActivity
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentArguments
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentDirections
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentMode
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentView
import sk.rentano.slovenskaposta.screens.prolong.activity.ProlongActivity
import sk.rentano.slovenskaposta.screens.redelivery.activity.RedeliveryActivity
import sk.rentano.slovenskaposta.screens.resend.activity.ResendActivity
import sk.rentano.slovenskaposta.screens.shipmentDetail.fragments.shipmentDetail.ShipmentDetailFragmentDirections
import sk.rentano.slovenskaposta.screens.shipmentDetail.fragments.shipmentDetail.ShipmentDetailView

/**
 * Hosts the received-shipment detail and the map it opens; starts the change screens (resend,
 * prolong, redelivery, customs) for the shipment given in the "SHIPMENT_ID" extra.
 */
class ShipmentDetailActivity :
    BaseActivity<ShipmentDetailActivity.ExtrasLoader, ImageTextFragmentBinding, ShipmentViewModel, ShipmentDetailActivity.ActivityResultCallbacks>(),
    ShipmentDetailView,
    MapFragmentView,
    ShipmentRenameListener,
    ShipmentResendListener,
    CustomAlertListener {

    /**
     * Copies the shipment id out of the launch extras; a missing "SHIPMENT_ID" leaves it null, so
     * onBindingReady observes nothing and fetchShipment, onNameEntered and removeShipment send no
     * request.
     */
    inner class ExtrasLoader : ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            viewModel.shipmentId = extras.getString("SHIPMENT_ID")
        }
    }

    /**
     * Registers the three result launchers and keeps them on the view model. AndroidX requires
     * registerForActivityResult before the activity reaches STARTED. Every use calls launch
     * through a safe call, so a launch before registration is skipped silently.
     */
    inner class ActivityResultCallbacks : ActionCallback {
        override fun registerLaunchers() {
            viewModel.permissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                    // An empty map (a cancelled request) grants nothing.
                    if (permissions.isNotEmpty() && permissions.values.all { it }) {
                        // Only a full grant posts true; a partial denial posts nothing, so
                        // observers of locationPermission keep their last value.
                        viewModel.locationPermission.postValue(true)
                    }
                }
            // Used by the redelivery, prolong and customs screens; the result is checked for the
            // "success" flag.
            viewModel.detailLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    onChangeResult(result)
                }
            // Used only for the resend form, whose result may ask for a post office to be picked
            // instead of reporting success.
            viewModel.pickerLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    onResendResult(result)
                }
        }
    }

    /**
     * Created lazily and scoped to this activity; the factory receives the activity itself.
     */
    private val viewModel by viewModels<ShipmentViewModel> { ShipmentViewModel.ShipmentViewModelFactory(this) }

    // Contact fields typed in the resend form, handed back to it after a post office is picked.
    private var resendContact: Bundle? = null

    /**
     * Last label from the stored model, prefilled into the rename dialog; null until the model
     * arrives or when the shipment has no label.
     */
    private var label: String? = null

    override fun inflateBinding(layoutInflater: LayoutInflater): ImageTextFragmentBinding =
        ImageTextFragmentBinding.inflate(layoutInflater)

    override fun getParameters(): ExtrasLoader = ExtrasLoader()

    override fun getRequestLaunchers(): ActivityResultCallbacks = ActivityResultCallbacks()

    override fun getNavHostId(): Int? = R.id.fragmentContainerView

    override fun onBindingReady(binding: ImageTextFragmentBinding) {
        binding.image.setImageResource(R.drawable.ic_back)
        binding.image.setOnClickListener { onBackPressedAction() }
        // A tap on the title renames the shipment; a long press asks to remove it, and returning
        // true consumes the press so no tap follows.
        binding.text.setOnClickListener { openRename() }
        binding.text.setOnLongClickListener {
            confirmRemove()
            true
        }
        // The stored copy is shown at once; fetchShipment refreshes it from the server.
        viewModel.shipmentId?.let { id ->
            viewModel.getShipmentModel(id)?.observe(this) { model ->
                if (model != null) {
                    label = model.label
                    // A shipment without a label shows its barcode instead.
                    binding.text.text = model.label ?: model.barcode
                    // The detail fragment reads this LiveData through getShipment, so each
                    // stored-model update redraws the detail.
                    viewModel.shipmentLiveData.postValue(Shipment(model))
                }
            }
        }
    }

    override fun onBackPressedAction() {
        // popBackStack returns false when the start destination is showing, and a null
        // navController makes the comparison true too; either way the activity finishes instead of
        // popping.
        if (navController?.popBackStack() != true) {
            finish()
        }
    }

    override fun getShipmentId(): String? = viewModel.shipmentId

    override fun getShipment(): MutableLiveData<Shipment> = viewModel.shipmentLiveData

    /**
     * True while the server copy could not be fetched; the detail then shows only the stored
     * barcode and box PIN.
     */
    override fun isOffline(): Boolean = viewModel.isOfflineMode

    override fun fetchShipment() {
        val id = viewModel.shipmentId ?: return
        val request = viewModel.getShipmentRequest(id)
        // The observer is attached before load is called so the result cannot arrive unobserved.
        request.result.observeOnce(this) { result ->
            if (result.isSuccess) {
                viewModel.isOfflineMode = false
            } else {
                // A failed fetch switches to offline mode, which also re-posts the current
                // shipment.
                showPendingState()
            }
        }
        request.load(GetShipmentPayload())
    }

    override fun showPendingState() {
        viewModel.isOfflineMode = true
        // Re-posting the same value makes observers redraw with isOffline now true; with no
        // shipment yet nothing is posted.
        viewModel.shipmentLiveData.value?.let { viewModel.shipmentLiveData.postValue(it) }
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun downloadDocument(url: String) {
        downloadFile(this, url)
    }

    override fun openChangeTime(shipmentId: String, readOnly: Boolean, params: Map<String, String>?) {
        // Change time and change day reuse the redelivery screen, told apart only by their boolean
        // flags; openRedelivery sends neither.
        startChange(Intent(this, RedeliveryActivity::class.java).putExtra("IS_CHANGE_TIME_ACTION", true), shipmentId, readOnly, params)
    }

    override fun openRedelivery(shipmentId: String, readOnly: Boolean, params: Map<String, String>?) {
        startChange(Intent(this, RedeliveryActivity::class.java), shipmentId, readOnly, params)
    }

    override fun openChangeDay(shipmentId: String, readOnly: Boolean, params: Map<String, String>?) {
        startChange(Intent(this, RedeliveryActivity::class.java).putExtra("IS_CHANGE_DAY_ACTION", true), shipmentId, readOnly, params)
    }

    override fun openProlong(shipmentId: String, readOnly: Boolean, params: Map<String, String>?) {
        startChange(Intent(this, ProlongActivity::class.java), shipmentId, readOnly, params)
    }

    /**
     * The flag is the read-only mode (a change already requested); the parameters are its
     * READONLY_* values.
     */
    private fun startChange(intent: Intent, shipmentId: String, readOnly: Boolean, params: Map<String, String>?) {
        intent.putExtra("SHIPMENT_ID", shipmentId)
        intent.putExtra("IS_READONLY_MODE", readOnly)
        // The parameters are added after the fixed keys, so a parameter with the same key replaces
        // the fixed value.
        params?.forEach { (key, value) -> intent.putExtra(key, value) }
        viewModel.detailLauncher?.launch(intent)
    }

    /**
     * Opens the resend form; uri is the post office or box the shipment is redirected to.
     */
    override fun openResend(shipmentId: String, readOnly: Boolean, uri: String?, params: Map<String, String>?) {
        val intent = Intent(this, ResendActivity::class.java)
        intent.putExtra("SHIPMENT_ID", shipmentId)
        intent.putExtra("IS_READONLY_MODE", readOnly)
        uri?.let { intent.putExtra("POST_OFFICE_ID", it) }
        // The saved contact is copied once and then cleared, so a later resend opened from the
        // detail starts with an empty form.
        resendContact?.let { intent.putExtras(it) }
        resendContact = null
        params?.forEach { (name, value) -> intent.putExtra(name, value) }
        viewModel.pickerLauncher?.launch(intent)
    }

    override fun showResendOptions(shipmentId: String, shipmentChanges: List<ParcelChange>) {
        // Shows the dialog that offers resending to a post office or a box; its choice comes back
        // through onResend or onResendConfirmed.
        navController?.navigateTo(ShipmentDetailFragmentDirections.toShipmentResendDialog(ShipmentResendDialogArguments(shipmentId, shipmentChanges)))
    }

    override fun onResend(shipmentId: String) {
        // A plain resend opens the form with no post office and no read-only values.
        openResend(shipmentId, false, null, null)
    }

    override fun onResendConfirmed(shipmentId: String, toBox: Boolean) {
        // Whether the target is a box is kept on the view model for the rest of the resend flow.
        viewModel.isBbox = toBox
        // The choosing dialog closes later than it calls here; the map is reached from the detail.
        navController?.popBackStack(R.id.shipmentDetailFragment, false)
        navController?.navigateTo(ShipmentDetailFragmentDirections.toMapFragment(MapFragmentArguments(
            MapFragmentMode.SELECTION,
            if (toBox) MapFragmentSubMode.BBOX else MapFragmentSubMode.POST,
            shipmentId = shipmentId
        )))
    }

    override fun openMapView(postOfficeId: String, withHeading: Boolean, subMode: MapFragmentSubMode) {
        // SHOW mode centers on one office; withHeading is passed through to the map unchanged.
        navController?.navigateTo(ShipmentDetailFragmentDirections.toMapFragment(MapFragmentArguments(
            MapFragmentMode.SHOW,
            subMode,
            postOfficeId = postOfficeId,
            withHeading = withHeading
        )))
    }

    override fun showCustomsProcedure(shipment: Shipment, result: CustomsProcedureResultBody?) {
        val intent = Intent(this, CustomsProcedureActivity::class.java)
        // The customs screen reads its own key names with the "__EXTRAS" suffix, so these differ
        // from the keys used by the change screens.
        intent.putExtra("SHIPMENT_ID__EXTRAS", shipment.id)
        intent.putExtra("SHIPMENT_CATEGORY__EXTRAS", shipment.category)
        intent.putExtra("BARCODE__EXTRAS", shipment.barcode)
        intent.putExtra("CUSTOMS_PROCEDURE__EXTRAS", result)
        intent.putExtra("ECK__EXTRAS", shipment.eck)
        viewModel.detailLauncher?.launch(intent)
    }

    private fun onChangeResult(result: ActivityResult) {
        // Example: RESULT_OK with no data intent gives null == true, which is false, so no dialog;
        // a cancelled screen also shows none.
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("success", false) == true) {
            SuccessRequestSentDialog().show(supportFragmentManager, "")
        }
    }

    /**
     * A resend form asking for a post office comes back here: the map opens in selection mode and
     * the picked office reopens the form with the contact already typed.
     */
    private fun onResendResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        if (data.getBooleanExtra("IS_SELECTING_POST", false)) {
            resendContact = Bundle().apply {
                // Only the fields the form returned are copied; a missing one is left out of the
                // bundle instead of stored as null.
                listOf("NAME", "ORGANIZATION", "MAIL", "PHONE").forEach { key ->
                    data.getStringExtra(key)?.let { putString(key, it) }
                }
            }
            // Without a shipment id the map is not opened, although the contact fields stay saved
            // for the next openResend.
            data.getStringExtra("SHIPMENT_ID")?.let { shipmentId ->
                onResendConfirmed(shipmentId, data.getBooleanExtra("IS_RESENDING_TO_BBOX", false))
            }
        } else {
            // A resend form that did not ask for an office is treated like any other change
            // result.
            onChangeResult(result)
        }
    }

    private fun openRename() {
        navController?.navigateTo(ShipmentDetailFragmentDirections.toShipmentRenameDialog(
            ShipmentRenameDialogArguments(label)
        ))
    }

    override fun onNameEntered(nameOfTheShipment: String?) {
        val id = viewModel.shipmentId ?: return
        val request = viewModel.getChangeShipmentRequest(id)
        request.result.observeOnce(this) { result ->
            if (!result.isSuccess || result.data?.error != null) {
                showToast(getString(R.string.unspecified_error))
            }
        }
        request.load(ChangeShipmentPayload(nameOfTheShipment))
    }

    override fun onPositionSelected(position: Int) {
        // The position is used directly as a string resource id.
        showToast(getString(position))
    }

    private fun confirmRemove() {
        AlertDialog.Builder(this)
            .setTitle(R.string.shipment_remove_title)
            .setMessage(R.string.shipment_remove_description)
            .setPositiveButton(R.string.custom_alert_delete_confirm) { _, _ -> removeShipment() }
            .setNegativeButton(R.string.custom_alert_cancel, null)
            .show()
    }

    private fun removeShipment() {
        val id = viewModel.shipmentId ?: return
        val request = viewModel.getDeleteShipmentRequest(id)
        request.result.observeOnce(this) { result ->
            if (result.isSuccess && result.data?.error == null) {
                // The caller gets a refresh flag so it can reload its incoming shipments before
                // this screen closes.
                setResult(RESULT_OK, Intent().putExtra("REFRESH_INCOMING_SHIPMENTS__EXTRAS_KEY", true))
                finish()
            } else {
                showToast(getString(R.string.unspecified_error))
            }
        }
        request.load(DeleteShipmentPayload())
    }

    // The map shown from here: post office detail, or picking an office to redirect to.

    override fun getLocationPermissionLiveData(): MutableLiveData<Boolean> = viewModel.locationPermission

    /**
     * Kept on the view model so the map gets the last known location back after it is recreated.
     */
    override fun getCurrentLocation(): Location? = viewModel.lastLocation

    override fun setCurrentLocation(location: Location) {
        viewModel.lastLocation = location
    }

    override fun onDestinationSelected(destination: String) {
        // Hands the destination to the navigation intent built by ExternalNavigationIntents and
        // starts it as a separate activity.
        startActivity(ExternalNavigationIntents.navigationIntent(destination))
    }

    /**
     * The office picked on the selection map: the map closes and the resend form opens for it.
     */
    override fun openPostOffice(shipmentId: String, postOffice: PostOffice) {
        // The selection map is popped first, so after the form returns the user is back on the
        // detail.
        navController?.popBackStack()
        openResend(shipmentId, false, postOffice.id, null)
    }

    // Asks for the missing location permissions first, otherwise reports them as granted
    override fun requestLocationPermission() {
        if (getMissingLocationPermissions(this).isNotEmpty()) {
            // The alert explains the request; its confirmation returns through
            // onDialogTypeSelected, which starts the system prompt.
            navController?.navigateTo(MapFragmentDirections.actionMapFragmentToCustomAlertDialog(CustomAlertDialogArguments(
                CustomAlertDialogType.LOCATION_MAP_FOREGROUND_PERMISSIONS
            )))
        } else {
            viewModel.locationPermission.postValue(true)
        }
    }

    override fun onDialogTypeSelected(type: CustomAlertDialogType) {
        if (type == CustomAlertDialogType.LOCATION_MAP_FOREGROUND_PERMISSIONS) {
            // Asks only for the permissions still missing; the answer is handled by the permission
            // launcher registered above.
            viewModel.permissionLauncher?.launch(getMissingLocationPermissions(this))
        }
    }
}
