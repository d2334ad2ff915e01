/*
 * Drives the recipient step of a new shipment: it lays out the recipient form from the shipment
 * validation result held by handler, fills drop-down suggestions from contact, address and post
 * searches, and passes the finished contact on. Typing goes through onTextChanged into the
 * ContactViewModel and starts a search whose single result is posted to a drop-down LiveData list.
 * Picking an item applies it to the view model and posts Refresh.REFRESH to the activity-shared
 * CountrySelectViewModel, whose observer rebinds every field from the last validate result.
 * Pressing continue sends the contact to handler and re-observes validateResult, so field errors
 * are applied first, then the form is rebound or a toast is shown. With no field errors and an ok
 * result, the contact is either selected or saved.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.ui.binding.ShipmentFormBinding
import app.requests.AddressTasks
import app.requests.ContactRequests
import app.requests.EphRequests
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.models.SelectCountry
import sk.rentano.slovenskaposta.data.payloads.GetAddressesPayload
import sk.rentano.slovenskaposta.data.payloads.GetAddressesScopeEnum
import sk.rentano.slovenskaposta.data.payloads.GetContactsPayload
import sk.rentano.slovenskaposta.data.payloads.SearchEphPostPayload
import sk.rentano.slovenskaposta.data.queryData.Scope
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddressResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ContactKind
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphPostResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentAttributesInfo
import sk.rentano.slovenskaposta.data.resultBodies.GetAddressesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetContactsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.SearchEphPostResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.ResourceHelper
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.helpers.observeSkippingInitial
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField
import sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact.viewModels.Refresh
import sk.rentano.slovenskaposta.screens.selectCountry.activity.SelectCountryActivityArguments
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownCountryView
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownInputView
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentPostOfficeView
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.ShipmentDeliveryType
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import app.recipient.viewmodels.ContactViewModel
import app.recipient.viewmodels.CountrySelectViewModel

/**
 * Acts as the listener for the toolbar, post office view, inputs, drop-downs, button and country
 * picker, so every configuration below passes this and the callbacks update the view model state.
 */
class RecipientContactFragment : BaseFragment<ShipmentFormBinding, ContactViewModel, RecipientContactView>(),
    ToolbarView.ToolbarListener,
    NewShipmentPostOfficeView.PostOfficeListener,
    LabelInputView.LabelInputListener,
    DropDownInputView.DropDownListener,
    ButtonView.ButtonListener,
    DropDownCountryView.CountryListener {

    /**
     * The parameters carry the initial recipient and delivery type that seed the view model.
     */
    private val args by navArgs<RecipientContactFragmentArgs>()

    /**
     * Fragment-scoped; it holds the contact being edited, the per-field errors and the name,
     * organization, street, city and zip item lists that the drop-downs observe.
     */
    override val viewModel: ContactViewModel by viewModels { createViewModelFactory() }
    /**
     * Activity-scoped, so selectedCountry and refreshLiveData are shared with anything else that
     * uses this activity's view models and outlive this fragment's view.
     */
    private val sharedViewModel by activityViewModels<CountrySelectViewModel> { createSharedViewModelFactory() }

    /**
     * Holds the latest request for each search kind; every non-empty query replaces the reference
     * with a fresh request, so only the newest one is reachable from these fields.
     */
    private var addressesRequest: NetworkBoundResource<NetworkResourceResult<GetAddressesResultBody>, GetAddressesPayload>? = null
    private var cityRequest: NetworkBoundResource<NetworkResourceResult<SearchEphPostResultBody>, SearchEphPostPayload>? = null
    private var zipRequest: NetworkBoundResource<NetworkResourceResult<SearchEphPostResultBody>, SearchEphPostPayload>? = null
    private var contactsByNameRequest: NetworkBoundResource<NetworkResourceResult<GetContactsResultBody>, GetContactsPayload>? = null
    private var contactsByOrganizationRequest: NetworkBoundResource<NetworkResourceResult<GetContactsResultBody>, GetContactsPayload>? = null

    /**
     * The factory is used only when the view model is first created for this fragment, so later
     * changes to args do not reset the contact.
     */
    private fun createViewModelFactory() : ViewModelProvider.Factory {
        return ContactViewModel.Factory(this, contact = args.parameters.recipient, deliveryType = args.parameters.shipmentDeliveryType)
    }

    private fun createSharedViewModelFactory() : ViewModelProvider.Factory {
        return CountrySelectViewModel.Factory(this)
    }

    /**
     * Initial wiring: the progress view stays visible until a usable validation result arrives.
     * Results observed from here only rebind the form, because error handling is attached later by
     * the continue button.
     */
    override fun setupView(binding: ShipmentFormBinding, context: Context) {
        binding.toolbar.configuration = ToolbarView.ToolbarConfiguration(ToolbarView.ToolbarType.NEW_SHIPMENT_BACK, this)
        binding.button.configuration = ButtonView.ButtonConfiguration(ButtonView.ButtonType.CONTINUE_SP_BLUE, listener = this)
        setFormVisible(true)
        observeRefresh()
        observeValidation(false)
        handler.setLoading(false)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ShipmentFormBinding {
        return ShipmentFormBinding.inflate(layoutInflater)
    }

    override fun onBackClick() {
        handler.onBackPressedAction()
    }

    /**
     * true shows progressView and hides textTotal; false does the reverse, which
     * applyValidationResult uses once the form can be bound.
     */
    private fun setFormVisible(visible: Boolean) {
        binding?.progressView?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.textTotal?.visibility = if (!visible) View.VISIBLE else View.GONE
    }

    /**
     * A null or empty query makes no request and empties the street list, so clearing the field
     * removes old suggestions.
     */
    private fun searchStreets(query: String?) {
        if (!query.isNullOrEmpty()) {
            // Each call builds a new request and attaches the one-shot observer to that request's
            // result before load is called.
            addressesRequest = AddressTasks.createGetAddressesTask()
            observeAddresses()
            val payload = GetAddressesPayload(query = query, scope = GetAddressesScopeEnum.STREET.code)
            addressesRequest?.load(payload = payload)
        } else {
            viewModel.streetDropDownItems.postValue(listOf())
        }
    }

    /**
     * The typed name and a fixed 0L go to the request factory, so load receives an empty payload.
     */
    private fun searchRecipientContacts(query: String?) {
        if (!query.isNullOrEmpty()) {
            contactsByNameRequest = ContactRequests.getContacts(ContactKind.RECIPIENT, query, 0L)
            observeRecipientContacts()
            contactsByNameRequest?.load(payload = GetContactsPayload())
        } else {
            viewModel.nameDropDownItems.postValue(listOf())
        }
    }

    /**
     * Same contact search as for the name, but its results fill the organization list, so the two
     * fields keep separate suggestions.
     */
    private fun searchOrganizationContacts(query: String?) {
        if (!query.isNullOrEmpty()) {
            contactsByOrganizationRequest = ContactRequests.getContacts(ContactKind.RECIPIENT, query, 0L)
            observeOrganizationContacts()
            contactsByOrganizationRequest?.load(payload = GetContactsPayload())
        } else {
            viewModel.organizationDropDownItems.postValue(listOf())
        }
    }

    /**
     * Post search in name scope for the city field; an empty query only empties the city list.
     */
    private fun searchCities(query: String?) {
        if (!query.isNullOrEmpty()) {
            cityRequest = EphRequests.searchEphPost(query, Scope.NAME)
            observeCitySearch()
            cityRequest?.load(payload = SearchEphPostPayload())
        } else {
            viewModel.cityDropDownItems.postValue(listOf())
        }
    }

    /**
     * Same post search in ZIP scope, feeding the zip list.
     */
    private fun searchZips(query: String?) {
        if (!query.isNullOrEmpty()) {
            zipRequest = EphRequests.searchEphPost(query, Scope.ZIP)
            observeZipSearch()
            zipRequest?.load(payload = SearchEphPostPayload())
        } else {
            viewModel.zipDropDownItems.postValue(listOf())
        }
    }

    /**
     * Posts one ADDRESS item for each returned address. A failed result or missing body posts
     * nothing, so the previous list stays in streetDropDownItems.
     */
    private fun observeAddresses() {
        addressesRequest?.result?.observeOnce(viewLifecycleOwner) {
            if (it.isSuccess) {
                it.data?.let { body ->
                    viewModel.streetDropDownItems.postValue(body.addresses.map { address ->
                        DropDownInputView.DropDownItem(DropDownInputView.DropDownItemType.ADDRESS, address = address)
                    })
                }
            }
        }
    }

    /**
     * Maps every returned contact to a CONTACT item for the name field; failures leave the old
     * list.
     */
    private fun observeRecipientContacts() {
        contactsByNameRequest?.result?.observeOnce(viewLifecycleOwner) {
            if (it.isSuccess) {
                it.data?.let { body ->
                    viewModel.nameDropDownItems.postValue(body.contacts.map { contact ->
                        DropDownInputView.DropDownItem(DropDownInputView.DropDownItemType.CONTACT, contact = contact)
                    })
                }
            }
        }
    }

    /**
     * Same mapping as for names, but it targets the organization list.
     */
    private fun observeOrganizationContacts() {
        contactsByOrganizationRequest?.result?.observeOnce(viewLifecycleOwner) {
            if (it.isSuccess) {
                it.data?.let { body ->
                    viewModel.organizationDropDownItems.postValue(body.contacts.map { contact ->
                        DropDownInputView.DropDownItem(DropDownInputView.DropDownItemType.CONTACT, contact = contact)
                    })
                }
            }
        }
    }

    /**
     * posts may be null, in which case null rather than an empty list is posted to
     * cityDropDownItems.
     */
    private fun observeCitySearch() {
        cityRequest?.result?.observeOnce(viewLifecycleOwner) {
            if (it.isSuccess) {
                it.data?.let { body ->
                    viewModel.cityDropDownItems.postValue(body.posts?.map { post ->
                        DropDownInputView.DropDownItem(DropDownInputView.DropDownItemType.EPH_CITY, ephPost = post)
                    })
                }
            }
        }
    }

    /**
     * Same as the city search, but items are EPH_ZIP and go to the zip list, which receives null
     * when posts is null.
     */
    private fun observeZipSearch() {
        zipRequest?.result?.observeOnce(viewLifecycleOwner) {
            if (it.isSuccess) {
                it.data?.let { body ->
                    viewModel.zipDropDownItems.postValue(body.posts?.map { post ->
                        DropDownInputView.DropDownItem(DropDownInputView.DropDownItemType.EPH_ZIP, ephPost = post)
                    })
                }
            }
        }
    }

    /**
     * Each result delivered through observeSkippingInitial goes to applyValidationResult. When
     * withErrors is true, field errors are written first, so the rebind inside
     * applyValidationResult shows the new error texts.
     */
    private fun observeValidation(withErrors: Boolean) {
        handler.validateResult.observeSkippingInitial(viewLifecycleOwner) {
            if (withErrors) applyValidationErrors(body = it)
            applyValidationResult(body = it)
        }
    }

    /**
     * Removing prior observers first keeps only one refresh handler for this lifecycle owner, even
     * if this method runs again. After a REFRESH is handled, the value is reset to null, so
     * LiveData does not hand the same REFRESH to an observer attached later.
     */
    private fun observeRefresh() {
        sharedViewModel.refreshLiveData.removeObservers(viewLifecycleOwner)
        sharedViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            if (it == Refresh.REFRESH) {
                // Without a stored validate result nothing is rebound and REFRESH stays in place.
                handler.validateResult.value?.let { validateResult ->
                    applyValidationResult(validateResult)
                    // Re-reads the shared selected country, so a choice made elsewhere also
                    // switches the street field's input type.
                    updateCountry(sharedViewModel.selectedCountry.countryCode)
                    sharedViewModel.refreshLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * A body that is not ok, or that has no attributesInfo, leaves the form unchanged and shows
     * only a generic toast. On the continue path this toast can follow the FORM_ERROR alert from
     * applyValidationErrors.
     */
    private fun applyValidationResult(body: ValidateEphShipmentResultBody) {
        if (body.ok && body.attributesInfo != null) {
            setFormVisible(false)
            bindFields(attributesInfo = body.attributesInfo!!)
        } else {
            context?.let { Toast.makeText(it, R.string.error_default_message, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Every recipient field error is reassigned on each call, so fields the server no longer flags
     * get ErrorField(null). If attributesInfo is null, all errors clear and an ok body proceeds. If
     * only the zip carries an error, the FORM_ERROR alert is shown and the other eight fields are
     * reset.
     */
    private fun applyValidationErrors(body: ValidateEphShipmentResultBody) {
        val info = body.attributesInfo
        // Turns false as soon as any field carries a server error, and it alone decides between
        // showing the alert and moving on.
        var areFieldsOk = true
        var error: ErrorField

        viewModel.recipientError.also { recipient ->
            info?.recipientName?.error.also {
                // The same pattern repeats for all nine fields: a server error becomes a message
                // through ResourceHelper and marks the form not ok, while no error becomes
                // ErrorField(null).
                if (it != null) error = ErrorField(ResourceHelper.getErrorMessage(it)).also { areFieldsOk = false } else error = ErrorField(null)
                recipient.name = error
            }
            info?.recipientOrganization?.error.also {
                if (it != null) error = ErrorField(ResourceHelper.getErrorMessage(it)).also { areFieldsOk = false } else error = ErrorField(null)
                recipient.organization = error
            }
            info?.recipientStreet?.error.also {
                if (it != null) error = ErrorField(ResourceHelper.getErrorMessage(it)).also { areFieldsOk = false } else error = ErrorField(null)
                recipient.street = error
            }
            info?.recipientCity?.error.also {
                if (it != null) error = ErrorField(ResourceHelper.getErrorMessage(it)).also { areFieldsOk = false } else error = ErrorField(null)
                recipient.city = error
            }
            info?.recipientZip?.error.also {
                if (it != null) error = ErrorField(ResourceHelper.getErrorMessage(it)).also { areFieldsOk = false } else error = ErrorField(null)
                recipient.zip = error
            }
            info?.recipientCountry?.error.also {
                if (it != null) error = ErrorField(ResourceHelper.getErrorMessage(it)).also { areFieldsOk = false } else error = ErrorField(null)
                recipient.country = error
            }
            info?.recipientEmail?.error.also {
                if (it != null) error = ErrorField(ResourceHelper.getErrorMessage(it)).also { areFieldsOk = false } else error = ErrorField(null)
                recipient.email = error
            }
            info?.recipientPhone?.error.also {
                if (it != null) error = ErrorField(ResourceHelper.getErrorMessage(it)).also { areFieldsOk = false } else error = ErrorField(null)
                recipient.phoneNumber = error
            }
            info?.recipientOfficeId?.error.also {
                if (it != null) error = ErrorField(ResourceHelper.getErrorMessage(it)).also { areFieldsOk = false } else error = ErrorField(null)
                recipient.postOffice = error
            }
            // bindFields reads these errors, so they must be stored before applyValidationResult
            // rebinds the form.
            viewModel.setRecipientError(recipient)
        }
        // Example: ok is true but recipientName has an error, so areFieldsOk is false, the alert
        // shows and proceedToNext is not called. If ok is false and no field has an error, neither
        // branch runs here.
        if (!areFieldsOk) {
            handler.showAlert2(CustomAlertDialogType.FORM_ERROR)
        } else if (body.ok) {
            proceedToNext()
        }
    }

    /**
     * ResourceHelper.isEphPaymentAvailable decides which handler call finishes the step: select
     * the contact when it returns true, otherwise save it.
     */
    private fun proceedToNext() {
        if (ResourceHelper.isEphPaymentAvailable()) {
            handler.selectContact(viewModel.contact)
        } else {
            handler.saveContact(viewModel.contact)
        }
    }

    /**
     * A null code keeps the current country, but the street field's input type and textSecondary
     * visibility are still set again from isForeignCountry.
     */
    private fun updateCountry(countryCode: String?) {
        countryCode?.let {
            sharedViewModel.setSelectedCountry(SelectCountry(it, true))
            viewModel.setCountryCode(countryCode = it)
        }
        // Foreign addresses get a multiline street field and a visible textSecondary; domestic
        // ones get a single field with sentence capitalisation.
        if (viewModel.isForeignCountry) {
            binding?.dropDownExtra?.setupLabelInputField(LabelInputView.InputFieldType.MULTILINE)
            binding?.textSecondary?.visibility = View.VISIBLE
        } else {
            binding?.dropDownExtra?.setupLabelInputField(LabelInputView.InputFieldType.TEXT_CAP_SENTENCE)
            binding?.textSecondary?.visibility = View.GONE
        }
    }

    /**
     * Stores a committed value without searching. Fields not listed leave the contact as it is,
     * but it is still passed to setContact.
     */
    override fun onValueChanged(labelInputField: LabelInputField, value: String?) {
        viewModel.contact.also {
            when (labelInputField) {
                LabelInputField.NAME -> it.name = value
                LabelInputField.ORGANIZATION -> it.organization = value
                LabelInputField.STREET -> it.street = value
                LabelInputField.CITY -> it.city = value
                LabelInputField.ZIP -> it.zip = value
                LabelInputField.EMAIL -> it.email = value
                LabelInputField.PHONE_NUMBER -> it.phoneNumber = value
                else -> {}
            }
            viewModel.setContact(it)
        }
    }

    /**
     * On each text change, name and organization always search contacts. Street, city and zip
     * search only while the country is domestic, so foreign addresses get no suggestions for those
     * fields.
     */
    override fun onTextChanged(labelInputField: LabelInputField, value: String?) {
        viewModel.contact.also {
            when (labelInputField) {
                LabelInputField.NAME -> {
                    searchRecipientContacts(query = value)
                    it.name = value
                }
                LabelInputField.ORGANIZATION -> {
                    searchOrganizationContacts(query = value)
                    it.organization = value
                }
                LabelInputField.STREET -> {
                    if (!viewModel.isForeignCountry) searchStreets(query = value)
                    it.street = value
                }
                LabelInputField.CITY -> {
                    if (!viewModel.isForeignCountry) searchCities(query = value)
                    it.city = value
                }
                LabelInputField.ZIP -> {
                    if (!viewModel.isForeignCountry) searchZips(query = value)
                    it.zip = value
                }
                else -> {}
            }
            viewModel.setContact(it)
        }
    }

    /**
     * Applies the chosen post, then requests a refresh so the form is rebound from the last
     * validate result with the new values. Only the list of the field that was used is emptied;
     * the other post list keeps its items.
     */
    override fun onEphPostSelected(labelInputField: LabelInputField, post: EphPostResultBody) {
        viewModel.applyEphPost(post)
        sharedViewModel.refreshLiveData.postValue(Refresh.REFRESH)
        when (labelInputField) {
            LabelInputField.CITY -> viewModel.cityDropDownItems.postValue(listOf())
            LabelInputField.ZIP -> viewModel.zipDropDownItems.postValue(listOf())
            else -> {}
        }
    }

    /**
     * Needs a context and a stored validate result; without either of them the pick is ignored.
     */
    override fun onContactSelected(labelInputField: LabelInputField, contact: ContactResultBody) {
        context?.let { context ->
            handler.validateResult.value?.let { result ->
                val countries = result.attributesInfo?.recipientCountry?.options ?: listOf()
                // Example: with ADDRESS delivery and options holding two codes, a contact whose
                // country is a third code gets the ABROAD_COUNTRY alert and is not applied. A null
                // country skips this check. A missing country attribute gives an empty list, so
                // any contact that has a country lands here.
                if (viewModel.deliveryType == ShipmentDeliveryType.ADDRESS && contact.country != null && !countries.contains(contact.country)) {
                    handler.showAlert2(CustomAlertDialogType.ABROAD_COUNTRY)
                } else {
                    // The COUNTRY_INFO alert only informs: the contact is applied either way, and
                    // a stored true preference suppresses the alert.
                    val abroadDialogDisabled = PreferenceHelper.getBooleanPreference("ABROAD_RECIPIENT_DIALOG_SHARED_PREFERENCES_KEY", context)
                    if (viewModel.deliveryType == ShipmentDeliveryType.ADDRESS && !contact.isSlovakCountrySelected && !abroadDialogDisabled) {
                        handler.showAlert2(CustomAlertDialogType.COUNTRY_INFO)
                    }
                    viewModel.applyContact(contact = contact)
                    // The country comes from the contact, so a null country leaves the current one
                    // selected.
                    updateCountry(contact.country)
                    sharedViewModel.refreshLiveData.postValue(Refresh.REFRESH)
                    viewModel.nameDropDownItems.postValue(listOf())
                    viewModel.organizationDropDownItems.postValue(listOf())
                }
            }
        }
    }

    /**
     * The address is always applied and a refresh is requested. The street list is emptied and the
     * keyboard hidden only when the address has a non-empty streetNo; otherwise the suggestions
     * remain.
     */
    override fun onAddressSelected(labelInputField: LabelInputField, address: AddressResultBody) {
        viewModel.applyAddress(address = address)
        sharedViewModel.refreshLiveData.postValue(Refresh.REFRESH)
        address.streetNo?.also {
            if (it.isNotEmpty()) {
                viewModel.streetDropDownItems.postValue(listOf())
                binding?.dropDownExtra?.hideKeyboard()
            }
        }
    }

    /**
     * Clears only the error of the cleared field. Country and post office errors are not touched
     * here and stay until the next validation.
     */
    override fun onFieldCleared(labelInputField: LabelInputField) {
        viewModel.recipientError.also {
            when (labelInputField) {
                LabelInputField.NAME -> it.name = ErrorField(null)
                LabelInputField.ORGANIZATION -> it.organization = ErrorField(null)
                LabelInputField.STREET -> it.street = ErrorField(null)
                LabelInputField.CITY -> it.city = ErrorField(null)
                LabelInputField.ZIP -> it.zip = ErrorField(null)
                LabelInputField.EMAIL -> it.email = ErrorField(null)
                LabelInputField.PHONE_NUMBER -> it.phoneNumber = ErrorField(null)
                else -> {}
            }
            viewModel.setRecipientError(it)
        }
    }

    override fun onButtonClick(type: ButtonView.ButtonType) {
        when (type) {
            ButtonView.ButtonType.CONTINUE_SP_BLUE -> {
                // The contact goes to handler first; the validation outcome is then read from
                // handler.validateResult.
                handler.fillRecipient(viewModel.contact)
                // Drops an earlier observer that no result reached, so only one handles it.
                handler.validateResult.removeObservers(viewLifecycleOwner)
                // From here on, each validation result applies field errors first, then either the
                // rebind or the toast.
                observeValidation(true)
                handler.setLoading(false)
            }
            else -> {}
        }
    }

    /**
     * Opens the country picker from the next validate result that observeOnce delivers; if that
     * result has no country options, nothing opens. The abroad dialog flag is set only for ADDRESS
     * delivery. A continue press before delivery also removes this pending observer.
     */
    override fun onCountrySelect() {
        handler.validateResult.observeOnce(viewLifecycleOwner) {
            it.attributesInfo?.recipientCountry?.options?.let { options ->
                handler.openSelectCountry(
                    SelectCountryActivityArguments(
                        countryCodes = options,
                        selectedCountry = sharedViewModel.selectedCountry,
                        showAbroadDialogIfNeeded = viewModel.deliveryType == ShipmentDeliveryType.ADDRESS,
                    )
                )
            }
        }
    }

    /**
     * Hands the current contact to handler before leaving for the map, so handler holds the edits
     * when the map opens.
     */
    override fun onOpeningHoursClicked() {
        handler.fillRecipient(viewModel.contact)
        handler.openMapFromRecipient()
    }

    override fun onEndIconClicked() {}

    /**
     * Runs only when a postOfficeId is set. Each non-null office emitted is applied to the contact
     * and shows the post office view with the current post office error. The observer is not
     * one-shot, so later emissions configure the view again.
     */
    private fun loadPostOffice() {
        viewModel.contact.postOfficeId?.let {
            viewModel.getPostOffice(postOfficeId = it).observe(viewLifecycleOwner) { model ->
                model?.let { office ->
                    viewModel.applyPostOffice(office)
                    binding?.postOfficeView?.visibility = View.VISIBLE
                    binding?.postOfficeView?.configuration = NewShipmentPostOfficeView.NewShipmentPostOfficeConfiguration(
                        postOffice = PostOffice(office),
                        error = viewModel.recipientError.postOffice.error,
                        listener = this,
                    )
                }
            }
        }
    }

    /**
     * Runs on every usable validation result and every refresh. The post office view is hidden
     * first and comes back only through loadPostOffice, for POST_OR_POINT and B_BOX delivery.
     */
    private fun bindFields(attributesInfo: EphShipmentAttributesInfo) {
        binding?.textHint?.setText(viewModel.deliveryType.title)
        binding?.textPrimary?.setText(viewModel.deliveryType.captionInfo)
        binding?.postOfficeView?.visibility = View.GONE
        when (viewModel.deliveryType) {
            ShipmentDeliveryType.POST_OR_POINT, ShipmentDeliveryType.B_BOX -> {
                loadPostOffice()
            }
            else -> {}
        }
        // Each section is visible only when the server sent its attribute. As wired below,
        // dropDownReceiver is NAME, dropDownPostal ORGANIZATION, dropDownExtra STREET,
        // dropDownSender CITY, dropDownLast ZIP, labelInput EMAIL and labelInputSecond
        // PHONE_NUMBER.
        binding?.dropDownReceiver?.visibility = if (attributesInfo.recipientName != null) View.VISIBLE else View.GONE
        binding?.dropDownPostal?.visibility = if (attributesInfo.recipientOrganization != null) View.VISIBLE else View.GONE
        binding?.dropDownExtra?.visibility = if (attributesInfo.recipientStreet != null) View.VISIBLE else View.GONE
        binding?.dropDownSender?.visibility = if (attributesInfo.recipientCity != null) View.VISIBLE else View.GONE
        binding?.dropDownLast?.visibility = if (attributesInfo.recipientZip != null) View.VISIBLE else View.GONE
        binding?.dropDownCountry?.visibility = if (attributesInfo.recipientCountry != null) View.VISIBLE else View.GONE
        // Needs both a country attribute and a foreign country, matching what updateCountry sets.
        binding?.textSecondary?.visibility = if (attributesInfo.recipientCountry != null && viewModel.isForeignCountry) View.VISIBLE else View.GONE
        binding?.labelInput?.visibility = if (attributesInfo.recipientEmail != null) View.VISIBLE else View.GONE
        binding?.labelInputSecond?.visibility = if (attributesInfo.recipientPhone != null) View.VISIBLE else View.GONE
        // Values and errors are read from the view model at bind time, while items are passed as
        // LiveData, so search results reach the drop-down without another rebind.
        binding?.dropDownReceiver?.configuration = DropDownInputView.DropDownInputConfiguration(
            labelInputField = LabelInputField.NAME,
            value = viewModel.contact.name,
            error = viewModel.recipientError.name.error,
            items = viewModel.nameDropDownItems,
            lifecycleOwner = viewLifecycleOwner,
            listener = this,
        )
        binding?.dropDownPostal?.configuration = DropDownInputView.DropDownInputConfiguration(
            labelInputField = LabelInputField.ORGANIZATION,
            value = viewModel.contact.organization,
            error = viewModel.recipientError.organization.error,
            items = viewModel.organizationDropDownItems,
            lifecycleOwner = viewLifecycleOwner,
            listener = this,
        )
        binding?.dropDownExtra?.configuration = DropDownInputView.DropDownInputConfiguration(
            labelInputField = LabelInputField.STREET,
            value = viewModel.contact.street,
            error = viewModel.recipientError.street.error,
            items = viewModel.streetDropDownItems,
            lifecycleOwner = viewLifecycleOwner,
            listener = this,
        )
        binding?.dropDownSender?.configuration = DropDownInputView.DropDownInputConfiguration(
            labelInputField = LabelInputField.CITY,
            value = viewModel.contact.city,
            error = viewModel.recipientError.city.error,
            items = viewModel.cityDropDownItems,
            lifecycleOwner = viewLifecycleOwner,
            listener = this,
        )
        binding?.dropDownLast?.configuration = DropDownInputView.DropDownInputConfiguration(
            labelInputField = LabelInputField.ZIP,
            value = viewModel.contact.zip,
            error = viewModel.recipientError.zip.error,
            items = viewModel.zipDropDownItems,
            lifecycleOwner = viewLifecycleOwner,
            listener = this,
        )
        // Shows the shared selection rather than a contact field, so a refresh picks up a country
        // chosen through the shared view model.
        binding?.dropDownCountry?.configuration = DropDownCountryView.DropDownCountryConfiguration(
            hint = R.string.new_shipment_shipping_country_title,
            selectCountry = sharedViewModel.selectedCountry,
            listener = this,
        )
        // The email and phone fields get no item list, so they never show suggestions; typing in
        // them only updates the contact through the listener.
        binding?.labelInput?.configuration = LabelInputView.LabelInputConfiguration(
            labelInputField = LabelInputField.EMAIL,
            value = viewModel.contact.email,
            error = viewModel.recipientError.email.error,
            listener = this,
        )
        binding?.labelInputSecond?.configuration = LabelInputView.LabelInputConfiguration(
            labelInputField = LabelInputField.PHONE_NUMBER,
            value = viewModel.contact.phoneNumber,
            error = viewModel.recipientError.phoneNumber.error,
            listener = this,
        )
    }
}
