/*
 * Runs the multi-step new-shipment flow inside one navigation graph and is the callback for each
 * fragment view interface it implements, so those screens talk only to this activity. Each
 * callback either writes a value into NewShipmentViewModel, which holds the shipment being built,
 * or navigates onward with arguments read back from that view model. On start it picks a sender,
 * from preferences or from the server, and then sends a validation request. The products in that
 * reply gate the kind-selection screens. Child activities for contacts, countries and shipment
 * detail start through launchers that ResultCallbacks registers and stores on the view model, and
 * their results flow back into the view models or end the activity.
 */
package sk.rentano.slovenskaposta.screens.newShipment.activity

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidutil.hideKeyboard
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.recipient.viewmodels.CountrySelectViewModel
import app.shipment.create.NewShipmentViewModel
import app.ui.binding.FragmentContainerSecondaryBinding
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Contact
import sk.rentano.slovenskaposta.data.models.EphPaymentType
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.models.Properties
import sk.rentano.slovenskaposta.data.models.SelectCountry
import sk.rentano.slovenskaposta.data.models.Services
import sk.rentano.slovenskaposta.data.payloads.EphShipmentAttributes
import sk.rentano.slovenskaposta.data.payloads.GetContactsPayload
import sk.rentano.slovenskaposta.data.payloads.ValidateEphShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct
import sk.rentano.slovenskaposta.data.resultBodies.GetContactsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertListener
import sk.rentano.slovenskaposta.dialogs.overlayProgressAlert.OverlayProgressDialogAction
import sk.rentano.slovenskaposta.dialogs.overlayProgressAlert.OverlayProgressDialogDirections
import sk.rentano.slovenskaposta.dialogs.overlayProgressAlert.OverlayProgressListener
import sk.rentano.slovenskaposta.helpers.ExternalNavigationIntents
import sk.rentano.slovenskaposta.helpers.NavigationHelper
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.SerializableExtras
import sk.rentano.slovenskaposta.helpers.getMissingLocationPermissions
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.addContact.activity.AddContactActivity
import sk.rentano.slovenskaposta.screens.addContact.activity.viewModels.ContactAction
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentArguments
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentDirections
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentMode
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentView
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapSelectionButtonType
import sk.rentano.slovenskaposta.screens.newShipment.fragments.newShipment.NewShipmentFragmentDirections
import sk.rentano.slovenskaposta.screens.newShipment.fragments.newShipment.NewShipmentView
import sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesFragmentArguments
import sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesFragmentDirections
import sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesView
import sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact.RecipientContactFragmentArguments
import sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact.RecipientContactFragmentDirections
import sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact.RecipientContactView
import sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact.viewModels.Refresh
import sk.rentano.slovenskaposta.screens.newShipment.fragments.selectKind.SelectKindFragmentArguments
import sk.rentano.slovenskaposta.screens.newShipment.fragments.selectKind.SelectKindFragmentDirections
import sk.rentano.slovenskaposta.screens.newShipment.fragments.selectKind.SelectKindView
import sk.rentano.slovenskaposta.screens.newShipment.fragments.selectPayment.SelectPaymentFragmentDirections
import sk.rentano.slovenskaposta.screens.newShipment.fragments.selectPayment.SelectPaymentView
import sk.rentano.slovenskaposta.screens.newShipment.fragments.senders.SendersView
import sk.rentano.slovenskaposta.screens.newShipment.fragments.services.ServicesFragmentArguments
import sk.rentano.slovenskaposta.screens.newShipment.fragments.services.ServicesFragmentDirections
import sk.rentano.slovenskaposta.screens.newShipment.fragments.services.ServicesView
import sk.rentano.slovenskaposta.screens.newShipment.fragments.summary.SummaryFragmentDirections
import sk.rentano.slovenskaposta.screens.newShipment.fragments.summary.SummaryView
import sk.rentano.slovenskaposta.screens.selectCountry.activity.SelectCountryActivity
import sk.rentano.slovenskaposta.screens.selectCountry.activity.SelectCountryActivityArguments
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.activity.SentShipmentDetailActivity
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.ShipmentDeliveryType

/**
 * The fourth type argument ties BaseActivity to ResultCallbacks, and getRequestLaunchers returns a
 * new instance of it. The listed interfaces are all answered by the overrides below, which mostly
 * delegate to shipmentViewModel.
 */
class NewShipmentActivity : BaseActivity<ExtrasCallback, FragmentContainerSecondaryBinding, AndroidViewModel, NewShipmentActivity.ResultCallbacks>(), NewShipmentView, SendersView,
    MapFragmentView, RecipientContactView, SelectPaymentView, CustomAlertListener, PropertiesView, ServicesView,
    SelectKindView, SummaryView, OverlayProgressListener {

    /**
     * This is the single store for sender, recipient, delivery type, properties, services,
     * product, payment type, attributes, location and launchers. Every setter below writes here
     * and every getter reads from here, so all fragments see one shared shipment state.
     */
    protected val shipmentViewModel: NewShipmentViewModel by viewModels(factoryProducer = {
        NewShipmentViewModel.Factory(
            this
        )
    })
    /**
     * Holds country-selection state. The dialog handler and onCountryResult post Refresh.REFRESH
     * on its refreshLiveData to make the recipient screen reload.
     */
    private val recipientViewModel: CountrySelectViewModel by viewModels(factoryProducer = {
        CountrySelectViewModel.Factory(
            this
        )
    })
    /**
     * Replaced on each requestContacts call. observeContactsResult attaches to whichever request
     * this field holds at that moment.
     */
    private var contactsRequest: NetworkBoundResource<NetworkResourceResult<GetContactsResultBody>, GetContactsPayload>? = null
    /**
     * Replaced on every setLoading call, so only the newest validation request gets an observer.
     */
    private var validateRequest: NetworkBoundResource<NetworkResourceResult<ValidateEphShipmentResultBody>, ValidateEphShipmentPayload>? = null

    override fun getNavHostId() = R.id.new_shipment_nav_host

    override fun inflateBinding(layoutInflater: LayoutInflater) = FragmentContainerSecondaryBinding.inflate(layoutInflater)

    /**
     * Reacts to the user confirming a custom alert. Dialog types not listed fall into the empty
     * else branch and change nothing.
     */
    override fun onDialogTypeSelected(type: CustomAlertDialogType) {
        when (type) {
            CustomAlertDialogType.COUNTRY_INFO -> {
                // Records that the abroad-recipient notice was confirmed, then refreshes the
                // recipient screen in the same way as ABROAD_COUNTRY.
                PreferenceHelper.putBooleanPreference(
                    "ABROAD_RECIPIENT_DIALOG_SHARED_PREFERENCES_KEY",
                    true,
                    this
                )

                recipientViewModel.refreshLiveData.postValue(Refresh.REFRESH)
            }

            CustomAlertDialogType.ABROAD_COUNTRY -> {
                recipientViewModel.refreshLiveData.postValue(Refresh.REFRESH)
            }

            CustomAlertDialogType.NEW_SHIPMENT_ORDINARY_LETTER -> {
                // The dialog is popped first, so the action used in openPayment is resolved from
                // the destination under the dialog and not from the dialog itself.
                navController?.popBackStack()
                openPayment()
            }

            CustomAlertDialogType.LOCATION_MAP_FOREGROUND_PERMISSIONS -> {
                // Only the permissions still missing are requested. The answer arrives in
                // onPermissionsResult, and if the launcher was never registered, the safe call
                // launches nothing.
                val requestPermission = getMissingLocationPermissions(this)

                shipmentViewModel.permissionLauncher?.launch(requestPermission)
            }
            else -> {}
        }
    }

    /**
     * Opens AddContactActivity to add or edit a contact. contactId is null when adding, as
     * handleContactsResult passes it. The reply comes back through the launcher stored as
     * postOfficeLauncher, which routes it to onContactResult.
     */
    override fun handleContactAction(
        contactAction: ContactAction,
        contactId: String?,
    ) {
        val intent = Intent(this, AddContactActivity::class.java).apply {
            putExtra("CONTACT_ACTION__EXTRAS_KEY", contactAction)
            putExtra("CONTACT_ID__EXTRAS_KEY", contactId)
        }

        shipmentViewModel.postOfficeLauncher?.launch(intent)
    }

    override fun onSubmitSucceeded(shipmentId: String) {
        // Before leaving, the current sender is saved once as the last selected sender. This lets
        // onBindingReady in a later flow reuse it and skip the contacts request.
        observeSelectedSender()
        val intent = Intent(this, SentShipmentDetailActivity::class.java).apply {
            putExtra("SHIPMENT_ID__EXTRAS_KEY", shipmentId)
            putExtra("REFRESH_SENT_SHIPMENTS__EXTRAS_KEY", true)
        }

        // The detail screen's result goes to onSentShipmentResult, because that is the handler
        // registered on the launcher stored as contactLauncher.
        shipmentViewModel.contactLauncher?.launch(intent)
    }

    /**
     * Registers the four result launchers and keeps each on the shipment view model, where the
     * methods above look them up by field. registerForActivityResult must be called before the
     * activity reaches STARTED, so registerLaunchers has to run during creation. Each handler is
     * given the outer activity explicitly.
     */
    inner class ResultCallbacks : ActionCallback {
        override fun registerLaunchers() {
            val activity = this@NewShipmentActivity

            shipmentViewModel.permissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                    onPermissionsResult(activity, it)
                }

            shipmentViewModel.postOfficeLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    onContactResult(activity, it)
                }

            shipmentViewModel.contactLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    onSentShipmentResult(activity, it)
                }

            shipmentViewModel.addressLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    onCountryResult(activity, it)
                }
        }

        private fun onPermissionsResult(activity: NewShipmentActivity, permissions: Map<String, Boolean>) {
            // Location access is granted only when at least one permission was asked and every
            // answer is true. An empty map posts nothing. A map with one true and one false entry
            // also posts nothing.
            if (permissions.isNotEmpty() && permissions.values.all { it }) {
                activity.shipmentViewModel.locationPermission.postValue(true)
            }
        }

        private fun onContactResult(activity: NewShipmentActivity, result: ActivityResult) {
            // Only RESULT_OK and RESULT_CANCELED are handled. Any other result code leaves the
            // flow unchanged.
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val data: Intent? = result.data
                    if (data != null) {
                        val contactAction =
                            SerializableExtras.getIntentSerializable(
                                data,
                                "CONTACT_ACTION__EXTRAS_KEY",
                                ContactAction::class.java
                            )
                        val contact = SerializableExtras.getIntentSerializable(
                            data,
                            "CONTACT__EXTRAS_KEY",
                            ContactResultBody::class.java
                        )

                        // Only sender add or edit actions are applied. Any other contact action,
                        // including a null one, is ignored even on RESULT_OK.
                        if (contactAction == ContactAction.ADD_SENDER_NEW_SHIPMENT || contactAction == ContactAction.EDIT_SENDER_NEW_SHIPMENT) {
                            // The sender is applied to the shipment, then published so that
                            // observers of getContactResult receive it.
                            activity.shipmentViewModel.applySenderContact(contact)
                            activity.shipmentViewModel.senderResult.postValue(contact)
                            // setLoading(false) sends a fresh validation request built from the
                            // attributes as they are after the sender change.
                            setLoading(false)
                            activity.popBackFromContactDestination()
                        }
                    }

                }

                Activity.RESULT_CANCELED -> {
                    // Cancelling the contact screen is treated as a back press. On homeFragment
                    // this ends the whole activity; anywhere else it pops one destination.
                    activity.onBackPressedAction()
                }
            }
        }

        private fun onSentShipmentResult(activity: NewShipmentActivity, result: ActivityResult) {
            // A result code other than OK always finishes the flow without setting a result. An OK
            // result with data forwards the refresh flag to the caller.
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val data: Intent? = result.data
                    if (data != null) {
                        val refreshShipments =
                            data.getBooleanExtra("REFRESH_SENT_SHIPMENTS__EXTRAS_KEY", false)

                        val intent = Intent().apply {
                            putExtra("REFRESH_SENT_SHIPMENTS__EXTRAS_KEY", refreshShipments)
                        }

                        // The result is set before finish, so the caller receives the flag
                        // together with RESULT_OK.
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }

                else -> {
                    activity.finish()
                }
            }
        }

        private fun onCountryResult(activity: NewShipmentActivity, result: ActivityResult) {
            // Cancel, missing data or a missing country extra all leave the country state and the
            // recipient screen unchanged.
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val data: Intent? = result.data
                    if (data != null) {
                        val selectedCountry = SerializableExtras.getIntentSerializable(
                            data,
                            "SELECTED_COUNTRY__EXTRAS_KEY",
                            SelectCountry::class.java
                        )

                        if (selectedCountry != null) {
                            // The country is stored first and the refresh posted after it, so the
                            // reloaded recipient screen reads the new country.
                            activity.recipientViewModel.setSelectedCountry(selectedCountry)

                            activity.recipientViewModel.refreshLiveData.postValue(Refresh.REFRESH)
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressedAction() {
        // A back press on homeFragment closes the activity. On any other destination it pops one
        // entry.
        when (navController?.currentDestination?.id) {
            R.id.homeFragment -> {
                finish()
            }

            else -> navController?.popBackStack()
        }
    }

    override fun onBindingReady(binding: FragmentContainerSecondaryBinding) {
        // The graph must be set before anything navigates, because every navigate call below
        // resolves against it.
        navController?.setGraph(R.xml.nav_new_shipment)
        val contact = PreferenceHelper.getObjectPreference(
            "LAST_SELECTED_SENDER_CONTACT__SHARED_PREFERENCES_KEY",
            this,
            ContactResultBody::class.java
        )

        // A sender saved by saveSelectedSender is reused directly. Without one, the sender list is
        // fetched, and handleContactsResult then either picks the first contact or opens contact
        // creation.
        if (contact == null) {
            requestContacts()
        } else {
            shipmentViewModel.applySenderContact(contact)
            shipmentViewModel.senderResult.postValue(contact)
        }

        // A validation request is sent on both paths, whatever the sender source.
        setLoading(false)
    }

    /**
     * Moves from the properties screen to services, passing the services currently held in the
     * view model.
     */
    override fun onNext() {
        navController?.let {
            NavigationHelper.navigate(
                it,
                PropertiesFragmentDirections.actionToServices(ServicesFragmentArguments(shipmentViewModel.services))
            )
        }
        // The keyboard is hidden after a forward step so it does not stay open over the next
        // screen.
        binding.fragmentContainer.hideKeyboard(this)
    }

    /**
     * Does the same two steps as the saved-sender branch of onBindingReady: apply the contact,
     * then publish it.
     */
    override fun setContact(contact: ContactResultBody) {
        shipmentViewModel.applySenderContact(contact)
        shipmentViewModel.senderResult.postValue(contact)
    }

    override fun openSummary() {
        // Navigates from services to kind selection only after a validation reply with products
        // exists. Without one, the whole block is skipped, including hiding the keyboard.
        shipmentViewModel.validateResult.value?.products?.let {
            navController?.let { navController ->
                NavigationHelper.navigate(
                    navController,
                    ServicesFragmentDirections.actionServicesFragmentToSelectKindFragment(
                        SelectKindFragmentArguments(
                            it,
                            shipmentViewModel.properties,
                            services
                        )
                    )
                )
            }
            binding.fragmentContainer.hideKeyboard(this)
        }
    }

    override fun openSenders() {
        navController?.let {
            NavigationHelper.navigate(
                it,
                NewShipmentFragmentDirections.actionNewShipmentFragmentToDestination()
            )
        }
    }

    /**
     * Leaves the summary screen through its next action. No request is sent here.
     */
    override fun submitShipment() {
        navController?.let {
            NavigationHelper.navigate(
                it,
                SummaryFragmentDirections.actionToNextFragment()
            )
        }
    }

    /**
     * Passes the stored recipient and delivery type, so the recipient screen opens with whatever
     * was chosen before.
     */
    override fun openRecipient() {

        navController?.let {
            NavigationHelper.navigate(
                it,
                NewShipmentFragmentDirections.actionNewShipmentFragmentToRecipientContactFragment(
                    RecipientContactFragmentArguments(
                        shipmentViewModel.recipient,
                        shipmentViewModel.shipmentDeliveryType
                    )
                )
            )
        }
        binding.fragmentContainer.hideKeyboard(this)
    }

    override fun openMapFromRecipient() {
        // Opens the map in selection mode from the recipient screen. The sub mode is derived from
        // the delivery type stored in the view model.
        navController?.let {
            NavigationHelper.navigate(
                it,
                RecipientContactFragmentDirections.actionRecipientContactToMap(
                    MapFragmentArguments(
                        MapFragmentMode.SELECTION,
                        shipmentViewModel.shipmentDeliveryType.getMapSubMode(),
                        MapSelectionButtonType.DELIVER,
                        ""
                    )
                )
            )
        }
        binding.fragmentContainer.hideKeyboard(this)
    }

    override fun openMapSelection() {
        // Builds the same map arguments as openMapFromRecipient, but starts from the new-shipment
        // screen through its own action.
        navController?.let {
            NavigationHelper.navigate(
                it,
                NewShipmentFragmentDirections.actionNewShipmentFragmentToMapFragment(
                    MapFragmentArguments(
                        MapFragmentMode.SELECTION,
                        shipmentViewModel.shipmentDeliveryType.getMapSubMode(),
                        MapSelectionButtonType.DELIVER,
                        ""
                    )
                )
            )
        }
        binding.fragmentContainer.hideKeyboard(this)
    }

    override fun setPaymentType(ephPaymentType: EphPaymentType) {
        shipmentViewModel.applyPaymentType(ephPaymentType)
    }

    override fun selectContact(contact: Contact) {
        // Writes the field that getContact, openRecipient and openPostOffice read, then applies
        // the contact to the shipment through applyRecipient.
        shipmentViewModel.recipient = contact

        shipmentViewModel.applyRecipient(contact)

        navController?.let {
            // After choosing a contact from the list, the flow leaves the recipient contact screen
            // through its default action.
            NavigationHelper.navigate(it, RecipientContactFragmentDirections.actionToDestination())
        }
        binding.fragmentContainer.hideKeyboard(this)
    }

    override fun openSelectCountry(selectCountryActivityArguments: SelectCountryActivityArguments) {
        val intent = Intent(this, SelectCountryActivity::class.java).apply {
            putExtra("SELECT_COUNTRY_ACTIVITY_ARGUMENTS__EXTRAS_KEY", selectCountryActivityArguments)
        }

        // The chosen country comes back through addressLauncher into onCountryResult.
        shipmentViewModel.addressLauncher?.launch(intent)
    }

    override fun saveContact(contact: Contact) {
        // Makes the same recipient update as selectContact, but then continues to the properties
        // screen with the stored properties.
        shipmentViewModel.recipient = contact

        shipmentViewModel.applyRecipient(contact)

        navController?.let {
            NavigationHelper.navigate(
                it,
                RecipientContactFragmentDirections.actionRecipientContactToProperties(
                    PropertiesFragmentArguments(
                        shipmentViewModel.properties
                    )
                )
            )
        }
        binding.fragmentContainer.hideKeyboard(this)
    }

    override fun setProperties(properties: Properties) {
        // The field is written before applyProperties. After that, the sender IBAN is applied
        // again.
        shipmentViewModel.properties = properties

        shipmentViewModel.applyProperties(properties)

        shipmentViewModel.applySenderIban()
    }

    override fun openServices() {
        // Goes from the properties screen straight to kind selection. Like openSummary, it needs
        // validation products; without them the tap does nothing.
        shipmentViewModel.validateResult.value?.products?.let {
            navController?.let { navController ->
                NavigationHelper.navigate(
                    navController,
                    PropertiesFragmentDirections.actionToSelectKind(
                        SelectKindFragmentArguments(
                            products = it,
                            properties,
                            services
                        )
                    )
                )
            }
            binding.fragmentContainer.hideKeyboard(this)
        }

    }

    override fun setServices(services: Services) {
        // The field that getServices and onNext read is set first, then the services are applied
        // to the shipment.
        shipmentViewModel.services = services

        shipmentViewModel.applyServices(services)
    }

    override fun openShipmentProperties() {
        // Leaves the payment screen for properties, carrying the stored properties.
        navController?.let {
            NavigationHelper.navigate(
                it,
                SelectPaymentFragmentDirections.toPropertiesFragment(PropertiesFragmentArguments(shipmentViewModel.properties))
            )
        }
    }

    override fun openPayment() {
        // Leaves kind selection through its back action. It is also reached from the
        // ordinary-letter dialog, after that dialog is popped.
        navController?.let {
            NavigationHelper.navigate(
                it,
                SelectKindFragmentDirections.actionToBack()
            )
        }
        binding.fragmentContainer.hideKeyboard(this)
    }

    override fun setProduct(product: EphShipmentProduct) {
        // Stored in the field that getEphShipmentProduct returns, then applied to the shipment.
        shipmentViewModel.product = product

        shipmentViewModel.applyProduct(product)
    }

    override fun fillRecipient(contact: Contact) {
        // Updates the recipient without navigating, unlike selectContact and saveContact.
        shipmentViewModel.recipient = contact

        shipmentViewModel.applyRecipient(contact)
    }

    /**
     * The field is set first because openMapFromRecipient and openMapSelection read mapSubMode from
     * it.
     */
    override fun setDeliveryType(shipmentDeliveryType: ShipmentDeliveryType) {
        shipmentViewModel.shipmentDeliveryType = shipmentDeliveryType

        shipmentViewModel.changeDeliveryType(shipmentDeliveryType)
    }

    override fun setCurrentLocation(lastLocation: Location) {
        // Kept only on the view model; getCurrentLocation returns it, or null until the first
        // call.
        shipmentViewModel.lastLocation = lastLocation
    }

    override fun setLoading(isLoading: Boolean) {
        // Each call builds a new validation request from the current attributes and passes
        // isLoading inside the payload. The observer is attached before load. The reply lands in
        // validateResult, which gates openSummary and openServices.
        validateRequest = shipmentViewModel.createValidateRequest()
        observeValidateResult()
        validateRequest?.load(ValidateEphShipmentPayload(shipmentViewModel.attributes, isLoading))
    }

    override fun requestLocationPermission() {
        // If every location permission is already held, the grant is posted at once. Otherwise an
        // explanation dialog is shown, and confirming it launches the request in
        // onDialogTypeSelected.
        val permissions = getMissingLocationPermissions(this)

        if (permissions.isNotEmpty()) {
            navController?.let {
                NavigationHelper.navigate(it,
                    MapFragmentDirections.actionMapFragmentToCustomAlertDialog(
                        CustomAlertDialogArguments(
                            CustomAlertDialogType.LOCATION_MAP_FOREGROUND_PERMISSIONS
                        )
                    ))
            }
        } else {
            shipmentViewModel.locationPermission.postValue(true)
        }
    }

    /**
     * These getters expose view model state to fragments. The LiveData getters return the view
     * model's own instances, so values posted from this activity reach the fragments that observe
     * them.
     */
    override fun getProperties() =
        shipmentViewModel.properties

    override fun getServices() =
        shipmentViewModel.services

    override fun getPaymentType(): EphPaymentType = shipmentViewModel.paymentType

    override fun getContact() = shipmentViewModel.recipient

    override fun getEphShipmentProduct(): EphShipmentProduct? = shipmentViewModel.product

    override fun getEphShipmentAttributes(): EphShipmentAttributes =
        shipmentViewModel.attributes

    override fun getCurrentLocation(): Location? = shipmentViewModel.lastLocation

    override fun getLocationPermissionLiveData(): MutableLiveData<Boolean> = shipmentViewModel.locationPermission

    override fun getContactResult() = shipmentViewModel.senderResult

    override fun getValidateResult() = shipmentViewModel.validateResult

    /**
     * Returns a new object on each call. The launchers it registers are stored on the view model,
     * not on this object.
     */
    override fun getRequestLaunchers() = ResultCallbacks()

    override fun getOverlayProgressAction(): MutableLiveData<OverlayProgressDialogAction> =
        PostaApplication.instance.overlayProgressActionData

    override fun onDestinationSelected(destination: String) {
        // Hands the destination to an external navigation intent and leaves this flow's state
        // unchanged.
        startActivity(ExternalNavigationIntents.navigationIntent(destination))
    }

    override fun showAlert(type: CustomAlertDialogType) {
        // Each alert method uses the dialog action defined on a particular source destination:
        // select kind here, recipient contact in showAlert2, and overlay progress in
        // onDialogTypeChanged.
        navController?.let {
            NavigationHelper.navigate(
                it,
                SelectKindFragmentDirections.actionToCustomAlertDialog(
                    CustomAlertDialogArguments(
                        type
                    )
                )
            )
        }
    }

    override fun showAlert2(customAlertDialogType: CustomAlertDialogType) {
        navController?.let {
            NavigationHelper.navigate(
                it,
                RecipientContactFragmentDirections.actionRecipientContactToCustomAlertDialog(
                    CustomAlertDialogArguments(
                        customAlertDialogType
                    )
                )
            )
        }
    }

    override fun onDialogTypeChanged(customAlertDialogType: CustomAlertDialogType) {
        navController?.let {
            NavigationHelper.navigate(
                it,
                OverlayProgressDialogDirections.actionToCustomAlertDialog(
                    CustomAlertDialogArguments(customAlertDialogType)
                )
            )
        }
    }

    override fun openPostOffice(shipmentId: String, postOffice: PostOffice) {
        // Stores the picked post office, then goes back from the map to recipient contact. The
        // bundle is built by hand under the key parameters, carrying the same values that
        // openRecipient passes.
        shipmentViewModel.selectPostOffice(postOffice)

        val bundle = Bundle().apply {
            putSerializable("parameters",
                RecipientContactFragmentArguments(
                    recipient = shipmentViewModel.recipient,
                    shipmentDeliveryType = shipmentViewModel.shipmentDeliveryType
                )
            )
        }

        // The navigate call uses the raw action id rather than generated directions, with the
        // bundle built above.
        navController?.navigate(R.id.action_mapFragment_to_recipientContactFragment, bundle)
    }

    private fun requestContacts() {
        // The observer is attached before load, in the same order that setLoading uses.
        contactsRequest = shipmentViewModel.createSenderContactsRequest()
        observeContactsResult()
        contactsRequest?.load(GetContactsPayload())
    }

    private fun observeContactsResult() {
        // Handles a single delivery of the contacts result.
        contactsRequest?.result?.observeOnce(this) { handleContactsResult(it) }
    }

    /**
     * A failed call or a not-ok body shows a toast. A successful call with no body does nothing.
     * An empty list sends the user to create a sender, and otherwise the first contact becomes the
     * sender.
     */
    private fun handleContactsResult(result: NetworkResourceResult<GetContactsResultBody>) {
        // A successful reply whose body is null shows no toast and selects no sender.
        if (result.isSuccess) {
            val response = result.data
            if (response != null && response.ok) {
                if (response.contacts.isEmpty()) {
                    handleContactAction(ContactAction.ADD_SENDER_NEW_SHIPMENT, null)
                } else {
                    val contact = response.contacts.first()

                    shipmentViewModel.applySenderContact(contact)

                    shipmentViewModel.senderResult.postValue(contact)
                }
            } else if (response != null) {
                Toast.makeText(this, R.string.general_error, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, R.string.general_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun observeValidateResult() {
        // Handles a single delivery of this request's result.
        validateRequest?.result?.observeOnce(this) { handleValidateResult(it) }
    }

    private fun handleValidateResult(result: NetworkResourceResult<ValidateEphShipmentResultBody>) {
        // A failure or a null body is dropped without a message, so validateResult keeps the
        // products from the last successful reply.
        if (result.isSuccess) {
            val response = result.data

            if (response != null) {
                shipmentViewModel.validateResult.postValue(response)
            }
        }
    }

    private fun observeSelectedSender() {
        // Only one sender value is saved; later changes to senderResult are not written.
        shipmentViewModel.senderResult.observeOnce(this) {
            saveSelectedSender(it)
        }
    }

    private fun saveSelectedSender(result: ContactResultBody?) {
        // A null sender is not written, so any sender saved earlier stays in preferences.
        result?.let {
            PreferenceHelper.putObjectPreference(
                "LAST_SELECTED_SENDER_CONTACT__SHARED_PREFERENCES_KEY",
                it, this, false
            )
        }
    }

    // Leaves the recipient contact screen once a sender contact was added or edited.
    private fun popBackFromContactDestination() {
        // On any destination other than recipient contact, the back stack is left as it is.
        when (navController?.currentDestination?.id) {
            R.id.recipientContactFragment -> {
                navController?.popBackStack()
            }
        }
    }
}
