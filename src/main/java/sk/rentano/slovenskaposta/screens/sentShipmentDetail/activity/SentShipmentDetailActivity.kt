/*
 * Hosts the sent-shipment detail navigation graph and answers the calls its detail, map and dialog
 * screens make through SentShipmentDetailView, MapFragmentView and the dialog listeners. Shared
 * state lives in two view models. EphSheetViewModel keeps the shipment id, product category,
 * sheet, last location, permission LiveData and the two result launchers.
 * SentShipmentDetailViewModel carries the selected flag, the refresh signal and the loaded
 * shipment. ExtrasLoader fills them from the launch extras, and ActivityResultCallbacks registers
 * the launchers, whose results come back as a refresh signal or a granted-permission value. A
 * payment deep link becomes a request whose reply switches the shipment id and posts a refresh.
 */
package sk.rentano.slovenskaposta.screens.sentShipmentDetail.activity

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.activity.viewModels
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ephsheet.EphSheetViewModel
import app.requests.EphRequests
import app.shipment.viewmodels.SentShipmentDetailViewModel
import app.ui.binding.FragmentContainerTertiaryBinding
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.payloads.SendEphPaymentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentType
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.SendEphPaymentResultBody
import sk.rentano.slovenskaposta.dialogs.bottomSelection.BottomSelectionDialogArguments
import sk.rentano.slovenskaposta.dialogs.bottomSelection.BottomSelectionListener
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertListener
import sk.rentano.slovenskaposta.helpers.AccountHelper
import sk.rentano.slovenskaposta.helpers.ExternalNavigationIntents
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.ShareIntents
import sk.rentano.slovenskaposta.helpers.ValidationMessages
import sk.rentano.slovenskaposta.helpers.downloadFile
import sk.rentano.slovenskaposta.helpers.getMissingLocationPermissions
import sk.rentano.slovenskaposta.helpers.navigateTo
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.addressLabel.activity.AddressLabelActivity
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentArguments
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentDirections
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentMode
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentView
import sk.rentano.slovenskaposta.screens.payment.activity.PaymentActivity
import sk.rentano.slovenskaposta.screens.reclamation.activity.ReclamationActivity
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.activity.viewModels.Refresh
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail.SentShipmentDetailFragmentDirections
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail.SentShipmentDetailView
import sk.rentano.slovenskaposta.widgets.shipments.shipments.BottomSelectionType

class SentShipmentDetailActivity :
    BaseActivity<SentShipmentDetailActivity.ExtrasLoader, FragmentContainerTertiaryBinding, EphSheetViewModel, SentShipmentDetailActivity.ActivityResultCallbacks>(),
    SentShipmentDetailView,
    MapFragmentView,
    CustomAlertListener,
    BottomSelectionListener {

    /**
     * Copies the launch extras into the two view models.
     */
    inner class ExtrasLoader : ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            // A missing shipment id extra falls back to the id the detail fragment stores under
            // the payment preference key before it opens a pending payment page, so a start
            // without the extra can still find that shipment.
            this@SentShipmentDetailActivity.ephSheetViewModel.shipmentId =
                extras.getString("SHIPMENT_ID__EXTRAS_KEY")
                    ?: PreferenceHelper.getStringPreference("PAYMENT_EPH_SHIPMENT_ID_SHARED_PREFERENCES_KEY", this@SentShipmentDetailActivity)

            // The deep-link flag, false when absent, becomes the selected flag. While it is set,
            // the fragment's content build shows PAYMENT_FAILED for a sheet whose prepaid state is
            // not REGISTERED.
            this@SentShipmentDetailActivity.sentShipmentViewModel.setShipmentSelected(
                extras.getBoolean("OPENED_FROM_DEEPLINK__EXTRAS_KEY", false))

            // A missing key reads as false. The value is carried through and handed back to the
            // caller by onBackPressedAction.
            this@SentShipmentDetailActivity.ephSheetViewModel.isRefreshSentShipments =
                extras.getBoolean("REFRESH_SENT_SHIPMENTS__EXTRAS_KEY")
        }
    }

    /**
     * Registers the two result launchers and stores them on EphSheetViewModel, where
     * onDialogTypeSelected and startReclamation pick them up. Those callers use ?., so a null
     * launcher starts nothing.
     */
    inner class ActivityResultCallbacks : ActionCallback {
        // Location permission is reported only when every requested permission was granted
        private fun onPermissionsChecked(activity: SentShipmentDetailActivity, map: Map<String, Boolean>) {
            // all() on an empty map is true, so this guard keeps an empty result from counting as
            // granted. A denial posts nothing and leaves the LiveData at its previous value.
            if (map.isNotEmpty()) {
                if (map.values.all { isGranted -> isGranted })
                    activity.ephSheetViewModel.locationPermission.postValue(true)
            }
        }

        /**
         * Only RESULT_OK matters. The intent launcher starts ReclamationActivity, and a successful
         * return posts REFRESH_SENT_SHIPMENT, which the detail fragment answers by reloading the
         * shipment.
         */
        private fun onLauncherResult(activity: SentShipmentDetailActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.sentShipmentViewModel.getRefreshSignal().postValue(Refresh.REFRESH_SENT_SHIPMENT)
            }
        }

        /**
         * registerForActivityResult must be called before the activity reaches STARTED, so this
         * has to run during creation. A later registration throws.
         */
        override fun registerLaunchers() {
            this@SentShipmentDetailActivity.ephSheetViewModel.let { viewModel ->
                viewModel.permissionLauncher =
                    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                        onPermissionsChecked(this@SentShipmentDetailActivity, permissions)
                    }

                viewModel.intentLauncher =
                    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                        onLauncherResult(this@SentShipmentDetailActivity, result)
                    }
            }
        }
    }

    /**
     * Extension helpers on the activity. Declared inside the class, they still reach its private
     * members such as pendingPayment and the view models.
     */
    companion object {
        /**
         * Each read builds a new factory. viewModels uses it only to create an instance that is
         * not yet in the store.
         */
        private val SentShipmentDetailActivity.ephSheetViewModelFactory
            get() = EphSheetViewModel.Factory(this)
        private val SentShipmentDetailActivity.sentShipmentViewModelFactory
            get() = SentShipmentDetailViewModel.SentShipmentDetailViewModelFactory(this)

        /**
         * The document is null when the shipment or its sheet is missing, and it is then put into
         * the intent as null.
         */
        private fun SentShipmentDetailActivity.startAddressLabel(shipmentId: String, ephShipment: EphShipmentResultBody?) {
            val document = ephShipment?.sheet?.run {
                getDocumentByType(EphDocumentType.ADDRESS_LABELS)
            }

            val intent = Intent(this, AddressLabelActivity::class.java).apply {
                putExtra("SHIPMENT_ID__EXTRAS_KEY", shipmentId)
                putExtra("EPH_DOCUMENT__EXTRAS_KEY", document)
            }
            startActivity(intent)
        }

        /**
         * Starts through intentLauncher rather than startActivity, so RESULT_OK from the
         * reclamation screen triggers a refresh. With a null shipment both extras are null.
         */
        private fun SentShipmentDetailActivity.startReclamation(ephShipment: EphShipmentResultBody?) {
            Intent(this, ReclamationActivity::class.java).also { intent ->
                intent.putExtra("EPH_SHIPMENT_ID__EXTRAS_KEY", ephShipment?.id)
                intent.putExtra("SENDER__EXTRAS_KEY", ephShipment?.sender)
                ephSheetViewModel.intentLauncher?.launch(intent)
            }
        }

        /**
         * Watches the pending request's result once. handleDeepLink calls this after creating the
         * request and before loading it, so the reply reaches handlePaymentResult.
         */
        private fun SentShipmentDetailActivity.observePaymentResult() {
            pendingPayment?.result?.run {
                observeOnce(this@observePaymentResult) { networkResourceResult -> handlePaymentResult(networkResourceResult) }
            }
        }

        /**
         * A reply carrying ephShipmentId switches the screen to that shipment. It sets the
         * selected flag so the next content build checks the prepaid state, and it posts a refresh
         * to load the shipment. With no data or no id nothing changes.
         */
        private fun SentShipmentDetailActivity.handlePaymentResult(result: NetworkResourceResult<SendEphPaymentResultBody>) {
            result.data?.run {
                ephShipmentId?.let { shipmentId ->
                    ephSheetViewModel.shipmentId = shipmentId
                    sentShipmentViewModel.setShipmentSelected(true)
                    sentShipmentViewModel.getRefreshSignal().postValue(Refresh.REFRESH_SENT_SHIPMENT)
                }
            }
        }
    }

    /**
     * Payment request from the last deep link, held so that its result LiveData can be observed.
     */
    private var pendingPayment: NetworkBoundResource<NetworkResourceResult<SendEphPaymentResultBody>, SendEphPaymentPayload>? = null

    /**
     * Activity-scoped, so the id, category, sheet and location it holds survive configuration
     * changes.
     */
    protected val ephSheetViewModel by viewModels<EphSheetViewModel> { ephSheetViewModelFactory }

    /**
     * The detail fragment requests SentShipmentDetailViewModel with activityViewModels, so both
     * use this instance and share its shipment, refresh signal and selected flag.
     */
    private val sentShipmentViewModel by viewModels<SentShipmentDetailViewModel> { sentShipmentViewModelFactory }

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentContainerTertiaryBinding =
        FragmentContainerTertiaryBinding.inflate(layoutInflater)

    override fun getParameters(): ExtrasLoader = ExtrasLoader()

    override fun getRequestLaunchers(): ActivityResultCallbacks = ActivityResultCallbacks()

    override fun onBindingReady(binding: FragmentContainerTertiaryBinding) {
        // The deep link is handled before the graph is set, so the payment request is already
        // running when the detail fragment starts its own shipment load.
        intent?.let(::handleDeepLink)
        navController?.setGraph(R.xml.nav_sent_shipment_detail)
    }

    // Sends the deep link's query parameters as the payment payload
    private fun handleDeepLink(intent: Intent) {
        intent.data?.toString().orEmpty().run {
            if (ValidationMessages.isRequiredFieldError(this@SentShipmentDetailActivity, this)) {
                AccountHelper.parseQueryParams(this).run {
                    // Create, observe, then load with the parsed parameters; this order attaches
                    // the observer before loading starts.
                    pendingPayment = EphRequests.sendEphPayment()
                    observePaymentResult()
                    pendingPayment?.load(SendEphPaymentPayload(this))
                }
            }
        }
    }

    override fun shareText(sharingText: String) {
        startActivity(ShareIntents.shareTextIntent(sharingText))
    }

    override fun openAddressLabel() {
        // Without a shipment id nothing opens. The current shipment is read once from the shared
        // LiveData and may be null, in which case the label screen gets no document.
        ephSheetViewModel.shipmentId?.let { shipmentId ->
            sentShipmentViewModel.getShipment().observeOnce(this) { ephShipment ->
                startAddressLabel(shipmentId, ephShipment)
            }
        }
    }

    override fun setProductCategory(productCategory: String) {
        ephSheetViewModel.productCategory = productCategory
    }

    override fun getNavHostId(): Int? = R.id.navigation_host_fragment_tertiary

    override fun showAlert(type: CustomAlertDialogType) {
        // The user's choice in this alert comes back through onDialogTypeSelected.
        navController?.navigateTo(SentShipmentDetailFragmentDirections.actionSentShipmentDetailFragmentToCustomAlertDialog(CustomAlertDialogArguments(type)))
    }

    override fun onDialogTypeSelected(type: CustomAlertDialogType) {
        when (type) {
            CustomAlertDialogType.PAYMENT_MULTIPLE_ITEMS -> {
                // The payment screen opens only once the id, the category (set by
                // setProductCategory) and the sheet (set by setEphSheet) are all known. Otherwise
                // the choice is ignored.
                ephSheetViewModel.shipmentId?.let { shipmentId ->
                    ephSheetViewModel.productCategory?.let { productCategory ->
                        ephSheetViewModel.ephSheet?.let { ephSheet ->
                            openPayment(shipmentId, productCategory, ephSheet)
                        }
                    }
                }
            }
            CustomAlertDialogType.LOCATION_MAP_FOREGROUND_PERMISSIONS -> {
                // Only the permissions still missing are requested, and the answer arrives in
                // onPermissionsChecked through the launcher.
                val missingPermissions = getMissingLocationPermissions(this)
                ephSheetViewModel.permissionLauncher?.launch(missingPermissions)
            }
            else -> {}
        }
    }

    override fun onDestinationSelected(destination: String) {
        startActivity(ExternalNavigationIntents.navigationIntent(destination))
    }

    override fun getLocationPermissionLiveData(): MutableLiveData<Boolean> = ephSheetViewModel.locationPermission

    override fun onBackPressedAction() {
        // Hands isRefreshSentShipments back as a result extra with RESULT_OK, then closes. The
        // detail fragment also calls this when the shipment request returns 404.
        Intent().apply {
            putExtra("REFRESH_SENT_SHIPMENTS__EXTRAS_KEY", ephSheetViewModel.isRefreshSentShipments)
            this@SentShipmentDetailActivity.setResult(RESULT_OK, this)
        }
        finish()
    }

    override fun onTypeSelected(type: BottomSelectionType) {
        // The choices come from the bottom sheet the fragment shows for the reclamation button.
        type.run {
            when (this) {
                BottomSelectionType.RECLAMATION_CALL -> dialSupportNumber()
                BottomSelectionType.SEND_RECLAMATION -> openReclamation()
                else -> {}
            }
        }
    }

    private fun dialSupportNumber() {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        Intent(Intent.ACTION_DIAL).also { intent ->
            intent.data = Uri.parse("tel:" + this@SentShipmentDetailActivity.getString(R.string.shipment_reclamation_phone_number))
            this@SentShipmentDetailActivity.startActivity(intent)
        }
    }

    private fun openReclamation() {
        // Waits once for the shared shipment, so the reclamation opens with the latest loaded
        // shipment.
        this.sentShipmentViewModel.getShipment().observeOnce(this) { ephShipment -> startReclamation(ephShipment) }
    }

    override fun downloadDocument(url: String) {
        downloadFile(this, url)
    }

    override fun setEphSheet(ephSheet: EphSheetResultBody) {
        ephSheetViewModel.ephSheet = ephSheet
    }

    override fun openMap(postId: String, subMode: MapFragmentSubMode) {
        navController?.navigateTo(SentShipmentDetailFragmentDirections.actionSentShipmentDetailFragmentToMapFragment(MapFragmentArguments(
            mode = MapFragmentMode.SHOW,
            subMode = subMode,
            postOfficeId = postId
        )))
    }

    override fun openPostOffice(shipmentId: String, postOffice: PostOffice) {

    }

    override fun openPayment(shipmentId: String, productCategory: String, ephSheet: EphSheetResultBody) {
        // Started with startActivity, not intentLauncher, so finishing the payment screen posts no
        // refresh here.
        Intent(this, PaymentActivity::class.java).also { intent ->
            intent.putExtra("SHIPMENT_ID__EXTRAS_KEY", shipmentId)
            intent.putExtra("PRODUCT_CATEGORY__EXTRAS_KEY", productCategory)
            intent.putExtra("EPH_SHEET__EXTRAS_KEY", ephSheet)
            startActivity(intent)
        }
    }

    // Asks for the missing location permissions first, otherwise reports them as granted
    override fun requestLocationPermission() {
        if (getMissingLocationPermissions(this).isNotEmpty()) {
            // The action is one the map fragment defines, so this is meant to be called while the
            // map is shown.
            navController?.navigateTo(MapFragmentDirections.actionMapFragmentToCustomAlertDialog(CustomAlertDialogArguments(
                CustomAlertDialogType.LOCATION_MAP_FOREGROUND_PERMISSIONS
            )))
        } else {
            // With nothing missing, permission is reported at once and no dialog appears.
            ephSheetViewModel.locationPermission.postValue(true)
        }
    }

    override fun setCurrentLocation(lastLocation: Location) {
        // Kept in the view model so that getCurrentLocation can return it later.
        ephSheetViewModel.lastLocation = lastLocation
    }

    override fun getCurrentLocation(): Location? = ephSheetViewModel.lastLocation

    override fun showBottomSelection(bottomSelections: List<BottomSelectionType>) {
        navController?.navigateTo(SentShipmentDetailFragmentDirections.actionSentShipmentDetailFragmentToBottomSelectionDialog(BottomSelectionDialogArguments(bottomSelections)))
    }

    override fun getShipmentId(): String? = ephSheetViewModel.shipmentId
}
