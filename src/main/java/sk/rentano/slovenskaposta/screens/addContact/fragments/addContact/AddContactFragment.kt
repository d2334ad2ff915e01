/*
 * Runs a form for adding or editing a sender or recipient contact, where loading, validating and
 * saving each go through a request that is stored in a field, observed on the view lifecycle and
 * then loaded. On setup the form stays behind a progress bar until the contact for
 * handler.phoneNumber is loaded or a silent validation runs; the attribute info that validation
 * returns decides which inputs are shown. Typing stores the text in viewModel.contact, and for
 * name, organization, street, city and zip it also starts a lookup whose results fill that field's
 * drop-down list. Picking a suggestion updates the view model and posts REFRESH on the
 * activity-scoped view model, whose observer redraws all inputs. Pressing the end icon validates
 * with errors shown, and only an error-free result goes on to a create, or to an update when a
 * phone number is known.
 */
package sk.rentano.slovenskaposta.screens.addContact.fragments.addContact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.ui.binding.FormScreenBinding
import network.resource.NetworkBoundResource
import app.requests.AddressTasks
import app.requests.ContactRequests
import app.requests.EphRequests
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.SelectCountry
import sk.rentano.slovenskaposta.data.payloads.ContactAttributes
import sk.rentano.slovenskaposta.data.payloads.CreateContactPayload
import sk.rentano.slovenskaposta.data.payloads.GetAddressesPayload
import sk.rentano.slovenskaposta.data.payloads.GetAddressesScopeEnum
import sk.rentano.slovenskaposta.data.payloads.GetContactPayload
import sk.rentano.slovenskaposta.data.payloads.GetContactsPayload
import sk.rentano.slovenskaposta.data.payloads.SearchEphPostPayload
import sk.rentano.slovenskaposta.data.payloads.UpdateContactPayload
import sk.rentano.slovenskaposta.data.payloads.ValidateContactPayload
import sk.rentano.slovenskaposta.data.queryData.Scope
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddressResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ContactAttributesInfo
import sk.rentano.slovenskaposta.data.resultBodies.ContactKind
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CreateContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphPostResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetAddressesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetContactsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.SearchEphPostResultBody
import sk.rentano.slovenskaposta.data.resultBodies.UpdateContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ValidateContactResultBody
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.helpers.ResourceHelper.getErrorMessage
import sk.rentano.slovenskaposta.helpers.localizedCountries
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.addContact.activity.viewModels.ContactAction
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.Refresh
import sk.rentano.slovenskaposta.screens.selectCountry.activity.SelectCountryActivityArguments
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownCountryView
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownCountryView.DropDownCountryConfiguration
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownInputView
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownInputView.DropDownInputConfiguration
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownInputView.DropDownItem
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownInputView.DropDownItemType
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView.LabelInputConfiguration
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import addcontact.viewmodels.ContactViewModel
import addcontact.viewmodels.CountrySelectViewModel

/**
 * Implements the toolbar, text input, drop-down and country callbacks itself, and every widget
 * configured here gets this fragment as its listener.
 */
class AddContactFragment : BaseFragment<FormScreenBinding, ContactViewModel, AddContactView>(),
    ToolbarView.ToolbarListener,
    LabelInputView.LabelInputListener,
    DropDownInputView.DropDownListener,
    DropDownCountryView.CountryListener {

    /* ── Requests ───────────────────────────────────────────────────────────── */

    private var getContactRequest: NetworkBoundResource<NetworkResourceResult<GetContactResultBody>, GetContactPayload>? = null
    /**
     * Each request field holds the latest request of its kind. The matching observe method reads
     * the field, so the field must be assigned before observing and loading. A new search replaces
     * the previous request in its field.
     */
    private var createContactRequest: NetworkBoundResource<NetworkResourceResult<CreateContactResultBody>, CreateContactPayload>? = null
    private var updateContactRequest: NetworkBoundResource<NetworkResourceResult<UpdateContactResultBody>, UpdateContactPayload>? = null
    private var getAddressesRequest: NetworkBoundResource<NetworkResourceResult<GetAddressesResultBody>, GetAddressesPayload>? = null
    private var searchPostsByNameRequest: NetworkBoundResource<NetworkResourceResult<SearchEphPostResultBody>, SearchEphPostPayload>? = null
    private var searchPostsByZipRequest: NetworkBoundResource<NetworkResourceResult<SearchEphPostResultBody>, SearchEphPostPayload>? = null
    private var contactsByNameRequest: NetworkBoundResource<NetworkResourceResult<GetContactsResultBody>, GetContactsPayload>? = null
    private var contactsByOrganizationRequest: NetworkBoundResource<NetworkResourceResult<GetContactsResultBody>, GetContactsPayload>? = null
    private var validateContactRequest: NetworkBoundResource<NetworkResourceResult<ValidateContactResultBody>, ValidateContactPayload>? = null

    /* ── ViewModels ─────────────────────────────────────────────────────────── */

    override val viewModel: ContactViewModel by viewModels { ContactViewModel.ContactViewModelFactory(this) }
    /**
     * Scoped to the activity, so selectedCountry and refreshLiveData are shared with the hosting
     * activity and its other fragments. The country drop-down reads selectedCountry from here.
     */
    private val activityViewModel: CountrySelectViewModel by activityViewModels { CountrySelectViewModel.CountrySelectViewModelFactory(this) }

    /**
     * Display names taken from localizedCountries. loadCountryNames refills this list, and the
     * country picker receives it as its countryCodes.
     */
    private val countryNames = mutableListOf<String>()

    /* ── Inflater ───────────────────────────────────────────────────────────── */

    override fun inflateBinding(layoutInflater: LayoutInflater) = FormScreenBinding.inflate(layoutInflater)

    /* ── Private ────────────────────────────────────────────────────────────── */

    private fun createContact(attributes: ContactAttributes) {
        // The request is assigned before observeCreateContact runs, because that method reads this
        // field to attach its observer.
        createContactRequest = viewModel.createContactRequest()
        observeCreateContact()
        createContactRequest?.load(CreateContactPayload(attributes))
    }

    /**
     * Builds the payload from viewModel.contact and the kind of the current action. A non-null
     * handler.phoneNumber means the contact already exists, so it is updated under that number;
     * otherwise a new contact is created. This method is only reached from showValidationErrors,
     * after no field has an error.
     */
    private fun submitContact() {
        val phoneNumber = handler.phoneNumber
        val kind = handler.contactAction.getKind()
        val contact = viewModel.contact
        val contactAttributes = ContactAttributes(
            kind = kind.kind,
            name = contact.name,
            organization = contact.organization,
            street = contact.street,
            city = contact.city,
            zip = contact.zip,
            country = contact.countryCode,
            email = contact.email,
            phone = contact.phoneNumber,
            iban = contact.iban,
            note = contact.note
        )

        phoneNumber?.let {
            updateContact(it, contactAttributes)
        } ?: createContact(contactAttributes)
    }

    /**
     * Shows the progress bar and hides the scroll view, or the reverse, so the form is never
     * visible together with the spinner. When binding is null, no view is touched.
     */
    private fun setLoadingVisible(visible: Boolean) {
        binding?.progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.scrollView?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Rewrites every field's error from the server's attribute info. A null entry or null error
     * clears the field; any other error becomes a localized message through getErrorMessage. For
     * example, if only zip has an error, zip gets its message, the other eight fields are cleared,
     * hasErrors becomes true and the FORM_ERROR dialog appears instead of a submit. The messages
     * only appear on screen the next time configureInputs runs.
     */
    private fun showValidationErrors(attributesInfo: ContactAttributesInfo) {
        val contactError = viewModel.contactError
        var hasErrors = false

        if (attributesInfo.name?.error == null) {
            contactError.name = ErrorField(null)
        } else {
            contactError.name = ErrorField(getErrorMessage(attributesInfo.name?.error!!))
            hasErrors = true
        }
        if (attributesInfo.organization?.error == null) {
            contactError.organization = ErrorField(null)
        } else {
            contactError.organization = ErrorField(getErrorMessage(attributesInfo.organization?.error!!))
            hasErrors = true
        }
        if (attributesInfo.street?.error == null) {
            contactError.street = ErrorField(null)
        } else {
            contactError.street = ErrorField(getErrorMessage(attributesInfo.street?.error!!))
            hasErrors = true
        }
        if (attributesInfo.city?.error == null) {
            contactError.city = ErrorField(null)
        } else {
            contactError.city = ErrorField(getErrorMessage(attributesInfo.city?.error!!))
            hasErrors = true
        }
        if (attributesInfo.zip?.error == null) {
            contactError.zip = ErrorField(null)
        } else {
            contactError.zip = ErrorField(getErrorMessage(attributesInfo.zip?.error!!))
            hasErrors = true
        }
        if (attributesInfo.country?.error == null) {
            contactError.country = ErrorField(null)
        } else {
            contactError.country = ErrorField(getErrorMessage(attributesInfo.country?.error!!))
            hasErrors = true
        }
        if (attributesInfo.email?.error == null) {
            contactError.email = ErrorField(null)
        } else {
            contactError.email = ErrorField(getErrorMessage(attributesInfo.email?.error!!))
            hasErrors = true
        }
        if (attributesInfo.phone?.error == null) {
            contactError.phoneNumber = ErrorField(null)
        } else {
            contactError.phoneNumber = ErrorField(getErrorMessage(attributesInfo.phone?.error!!))
            hasErrors = true
        }
        if (attributesInfo.iban?.error == null) {
            contactError.iban = ErrorField(null)
        } else {
            contactError.iban = ErrorField(getErrorMessage(attributesInfo.iban?.error!!))
            hasErrors = true
        }

        viewModel.contactError = contactError
        // A single field error is enough to block submission; with no errors, the contact is sent
        // right away.
        if (hasErrors) {
            handler.showAlertDialog(CustomAlertDialogType.FORM_ERROR)
        } else {
            submitContact()
        }
    }

    /**
     * Fetches the stored contact for the number being edited. The number goes into the request
     * itself, so the payload is empty.
     */
    private fun loadContact(phoneNumber: String) {
        getContactRequest = viewModel.getContactRequest(phoneNumber)
        observeGetContact()
        getContactRequest?.load(GetContactPayload())
    }

    /**
     * The phone number selects the contact on the server through the request, while the payload
     * carries the full set of new attributes.
     */
    private fun updateContact(phoneNumber: String, attributes: ContactAttributes) {
        updateContactRequest = viewModel.updateContactRequest(phoneNumber)
        observeUpdateContact()
        updateContactRequest?.load(UpdateContactPayload(attributes))
    }

    /**
     * Maps the action to a contact kind. Both recipient actions validate as RECIPIENT, and all
     * four sender actions validate as SENDER, including the two for a new shipment.
     */
    private fun validateForAction(showErrors: Boolean) {
        when (handler.contactAction) {
            ContactAction.ADD_RECIPIENT,
            ContactAction.EDIT_RECIPIENT -> validateForKind(showErrors, ContactKind.RECIPIENT)

            ContactAction.ADD_SENDER_NEW_SHIPMENT,
            ContactAction.EDIT_SENDER_NEW_SHIPMENT,
            ContactAction.ADD_SENDER,
            ContactAction.EDIT_SENDER -> validateForKind(showErrors, ContactKind.SENDER)
        }
    }

    /**
     * Sends the current form content for validation. The same request serves the silent first pass
     * (showErrors false), which only learns which fields the kind uses, and the user's submit
     * (showErrors true).
     */
    private fun validateForKind(showErrors: Boolean, kind: ContactKind) {
        val contact = viewModel.contact
        val attributes = ContactAttributes(
            kind = kind.kind,
            name = contact.name,
            organization = contact.organization,
            street = contact.street,
            city = contact.city,
            zip = contact.zip,
            country = contact.countryCode,
            email = contact.email,
            phone = contact.phoneNumber,
            iban = contact.iban,
            note = contact.note
        )
        validateContactRequest = viewModel.validateContactRequest()
        observeValidateContact(showErrors)
        validateContactRequest?.load(ValidateContactPayload(attributes))
    }

    /* ── Observers ──────────────────────────────────────────────────────────── */

    private fun observeCreateContact() {
        // An ok response with a contact hands that contact to the handler. A response that is not
        // ok but carries attribute info stores the info and shows its errors. A failed request
        // shows the general error toast. A success with neither a contact nor attribute info
        // changes nothing.
        createContactRequest?.result?.observeOnce(viewLifecycleOwner) {
            if (it.isSuccess) {
                val body = it.data
                if (body?.ok == true && body.contact != null) {
                    handler.showContactResult(body.contact)
                } else if (body?.attributesInfo != null) {
                    viewModel.contactAttributes = body.attributesInfo
                    showValidationErrors(body.attributesInfo)
                }
            } else {
                context?.let { context -> Toast.makeText(context, R.string.common_general_error, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    private fun observeGetContact() {
        // When a contact arrives, its values and country are applied first, then a silent
        // validation runs so field visibility is worked out for the current action's kind. Any
        // failure goes to showValidateFailure, which reveals the form without that visibility
        // step.
        getContactRequest?.result?.observeOnce(viewLifecycleOwner) {
            if (it.isSuccess) {
                val body = it.data
                if (body?.ok == true && body.contact != null) {
                    viewModel.applyContactResult(body.contact)
                    selectCountry(body.contact.country)
                    validateForAction(false)
                } else {
                    showValidateFailure()
                }
            } else {
                showValidateFailure()
            }
        }
    }

    private fun observeUpdateContact() {
        // Handles the update response the same way as a create: a success with a contact goes to
        // the handler, returned attribute info goes through showValidationErrors, and a failed
        // request shows the general error toast.
        updateContactRequest?.result?.observeOnce(viewLifecycleOwner) {
            if (it.isSuccess) {
                val body = it.data
                if (body?.ok == true && body.contact != null) {
                    handler.showContactResult(body.contact)
                } else if (body?.attributesInfo != null) {
                    viewModel.contactAttributes = body.attributesInfo
                    showValidationErrors(body.attributesInfo)
                }
            } else {
                context?.let { context -> Toast.makeText(context, R.string.common_general_error, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * With showErrors false (first load), the response only decides which fields exist; no error
     * dialog is shown. A failed request or a body that is not ok hides the progress bar, shows the
     * form and the generic error toast.
     */
    private fun observeValidateContact(showErrors: Boolean) {
        validateContactRequest?.result?.observeOnce(viewLifecycleOwner) {
            if (it.isSuccess) {
                val body = it.data
                // The response needs both ok and attribute info; an ok response without attribute
                // info is treated as a failure.
                if (body?.ok == true && body.attributesInfo != null) {
                    if (showErrors) {
                        showValidationErrors(body.attributesInfo)
                    }
                    // Stored after showValidationErrors, which may already have started the create
                    // or update.
                    viewModel.contactAttributes = body.attributesInfo
                    // The progress bar shown in setupView is hidden in showFieldVisibility once
                    // attribute info has arrived, or in showValidateFailure otherwise.
                    showFieldVisibility(body.attributesInfo)
                } else {
                    showValidateFailure()
                }
            } else {
                showValidateFailure()
            }
        }
    }

    /**
     * Used when the first load or validation gives no field info. The spinner is removed and the
     * inputs are configured from whatever the view model holds, without changing the visibility of
     * any field.
     */
    private fun showValidateFailure() {
        setLoadingVisible(false)
        configureInputs()
        context?.let { context -> Toast.makeText(context, R.string.common_general_error, Toast.LENGTH_SHORT).show() }
    }

    private fun observeGetAddresses() {
        // Only a successful response with an address list reaches the street drop-down. Failures
        // and missing lists leave the current suggestions unchanged. The drop-down gets the new
        // items through the LiveData it was bound to in configureInputs.
        getAddressesRequest?.result?.observeOnce(viewLifecycleOwner) {
            if (it.isSuccess) {
                val body = it.data
                body?.addresses?.let { addresses ->
                    viewModel.streetDropDownItems.postValue(addresses.map { address -> DropDownItem(type = DropDownItemType.ADDRESS, address = address) })
                }
            }
        }
    }

    private fun observeContactsByName() {
        // Turns the found contacts into CONTACT items for the name drop-down; a failed request
        // keeps the previous list.
        contactsByNameRequest?.result?.observeOnce(viewLifecycleOwner) {
            if (it.isSuccess) {
                val body = it.data
                body?.contacts?.let { contacts ->
                    viewModel.nameDropDownItems.postValue(contacts.map { contact -> DropDownItem(type = DropDownItemType.CONTACT, contact = contact) })
                }
            }
        }
    }

    private fun observeContactsByOrganization() {
        // Same handling as the name lookup, but the items go to the organization list, so the two
        // lists are filled independently.
        contactsByOrganizationRequest?.result?.observeOnce(viewLifecycleOwner) {
            if (it.isSuccess) {
                val body = it.data
                body?.contacts?.let { contacts ->
                    viewModel.organizationDropDownItems.postValue(contacts.map { contact -> DropDownItem(type = DropDownItemType.CONTACT, contact = contact) })
                }
            }
        }
    }

    private fun observeSearchPostsByName() {
        // Only a non-null body is handled. Its posts become EPH_CITY items in the city drop-down.
        searchPostsByNameRequest?.result?.observeOnce(viewLifecycleOwner) {
            if (it.isSuccess) {
                val body = it.data
                if (body != null) {
                    viewModel.cityDropDownItems.postValue(body.posts?.map { post -> DropDownItem(type = DropDownItemType.EPH_CITY, ephPost = post) })
                }
            }
        }
    }

    private fun observeSearchPostsByZip() {
        // Same as the city search, but the items are tagged EPH_ZIP and go to the zip drop-down.
        searchPostsByZipRequest?.result?.observeOnce(viewLifecycleOwner) {
            if (it.isSuccess) {
                val body = it.data
                if (body != null) {
                    viewModel.zipDropDownItems.postValue(body.posts?.map { post -> DropDownItem(type = DropDownItemType.EPH_ZIP, ephPost = post) })
                }
            }
        }
    }

    /**
     * Clearing first stops the list from gaining duplicates if setup runs again for a new view.
     * Only the first element of each pair from localizedCountries is kept.
     */
    private fun loadCountryNames() {
        countryNames.clear()
        countryNames.addAll(localizedCountries().map { it.first })
    }

    /**
     * A null or empty token clears the street suggestions instead of sending a request, so
     * emptying the field also empties its list. The query is limited to the street scope.
     */
    private fun searchStreets(token: String?) {
        if (!token.isNullOrEmpty()) {
            getAddressesRequest = AddressTasks.createGetAddressesTask()
            observeGetAddresses()
            getAddressesRequest?.load(GetAddressesPayload(query = token, scope = GetAddressesScopeEnum.STREET.code))
        } else {
            viewModel.streetDropDownItems.postValue(emptyList())
        }
    }

    /**
     * Passes the current action's kind together with the typed token. An empty token clears the
     * name list instead of sending a request.
     */
    private fun searchContactsByName(token: String?) {
        val kind = handler.contactAction.getKind()
        if (!token.isNullOrEmpty()) {
            contactsByNameRequest = ContactRequests.getContacts(kind, token, 0L)
            observeContactsByName()
            contactsByNameRequest?.load(GetContactsPayload())
        } else {
            viewModel.nameDropDownItems.postValue(emptyList())
        }
    }

    /**
     * The same lookup as for the name, but the results go to the organization list, so clearing
     * one field does not touch the other field's suggestions.
     */
    private fun searchContactsByOrganization(token: String?) {
        val kind = handler.contactAction.getKind()
        if (!token.isNullOrEmpty()) {
            contactsByOrganizationRequest = ContactRequests.getContacts(kind, token, 0L)
            observeContactsByOrganization()
            contactsByOrganizationRequest?.load(GetContactsPayload())
        } else {
            viewModel.organizationDropDownItems.postValue(emptyList())
        }
    }

    /**
     * The city and zip lookups share one search call. They differ only in Scope.NAME versus
     * Scope.ZIP and in the list they fill.
     */
    private fun searchCities(token: String?) {
        if (!token.isNullOrEmpty()) {
            searchPostsByNameRequest = EphRequests.searchEphPost(token, Scope.NAME)
            observeSearchPostsByName()
            searchPostsByNameRequest?.load(SearchEphPostPayload())
        } else {
            viewModel.cityDropDownItems.postValue(emptyList())
        }
    }

    private fun searchZips(token: String?) {
        if (!token.isNullOrEmpty()) {
            searchPostsByZipRequest = EphRequests.searchEphPost(token, Scope.ZIP)
            observeSearchPostsByZip()
            searchPostsByZipRequest?.load(SearchEphPostPayload())
        } else {
            viewModel.zipDropDownItems.postValue(emptyList())
        }
    }

    /**
     * A null name leaves both the shared selection and the contact's country code unchanged.
     * Otherwise the same value is written to the activity view model, which the country drop-down
     * reads, and to the contact through setCountryCode.
     */
    private fun selectCountry(countryName: String?) {
        countryName?.let {
            activityViewModel.selectedCountry = SelectCountry(it, true)
            viewModel.setCountryCode(it)
        }
    }

    /* ── UI setup ───────────────────────────────────────────────────────────── */

    private fun bindHeader(action: ContactAction) {
        // After setting the texts, this starts the first request. When a phone number is known,
        // the existing contact is loaded and its observer validates afterwards; otherwise the
        // empty form is validated right away. Every outcome of these requests ends by hiding the
        // spinner.
        binding?.footerText?.setText(action.footer)
        binding?.subtitleText?.setText(action.subtitle)

        val phoneNumber = handler.phoneNumber
        if (phoneNumber != null) {
            loadContact(phoneNumber)
        } else {
            validateForAction(false)
        }
    }

    /**
     * A field is shown only when the server's attribute info has an entry for it; a null entry
     * means the kind does not use that field. The view ids do not match the fields they hold:
     * cityDropDown carries the name, zipDropDown the organization, senderDropDown the city,
     * stateDropDown the zip, nameInput the email and addressInput the IBAN. This pairing matches
     * configureInputs, so both methods must be changed together.
     */
    private fun showFieldVisibility(attributesInfo: ContactAttributesInfo) {
        setLoadingVisible(false)
        binding?.cityDropDown?.visibility = if (attributesInfo.name == null) View.GONE else View.VISIBLE
        binding?.zipDropDown?.visibility = if (attributesInfo.organization == null) View.GONE else View.VISIBLE
        binding?.streetDropDown?.visibility = if (attributesInfo.street == null) View.GONE else View.VISIBLE
        binding?.senderDropDown?.visibility = if (attributesInfo.city == null) View.GONE else View.VISIBLE
        binding?.stateDropDown?.visibility = if (attributesInfo.zip == null) View.GONE else View.VISIBLE
        binding?.countryDropDown?.visibility = if (attributesInfo.country == null) View.GONE else View.VISIBLE
        binding?.nameInput?.visibility = if (attributesInfo.email == null) View.GONE else View.VISIBLE
        binding?.phoneInput?.visibility = if (attributesInfo.phone == null) View.GONE else View.VISIBLE
        binding?.addressInput?.visibility = if (attributesInfo.iban == null) View.GONE else View.VISIBLE
        // titleText follows the IBAN entry, so it is shown and hidden together with addressInput.
        binding?.titleText?.visibility = if (attributesInfo.iban == null) View.GONE else View.VISIBLE

        // Inputs are configured after visibility is set, so the values and errors stored so far
        // are drawn into the fields.
        configureInputs()
    }

    /**
     * submitButton serves as the delete button and is shown only for EDIT_RECIPIENT and
     * EDIT_SENDER. EDIT_SENDER_NEW_SHIPMENT falls into the else branch and gets no delete option.
     * Tapping the button asks the handler for the DELETE_CONTACT dialog instead of deleting
     * directly.
     */
    private fun configureDeleteButton(action: ContactAction) {
        when (action) {
            ContactAction.EDIT_RECIPIENT,
            ContactAction.EDIT_SENDER -> {
                binding?.submitButton?.visibility = View.VISIBLE
                binding?.submitButton?.setOnClickListener {
                    handler.showAlertDialog(CustomAlertDialogType.DELETE_CONTACT)
                }
            }
            else -> {
                binding?.submitButton?.visibility = View.GONE
                // The empty listener replaces any listener set earlier on the same view.
                binding?.submitButton?.setOnClickListener {}
            }
        }
    }

    /**
     * Removing earlier observers first keeps a single observer on the view lifecycle, even if
     * setupView runs again. On REFRESH, the shared country is applied to the contact again and all
     * inputs are redrawn from the view model. Posting null afterwards resets the value, so
     * LiveData does not replay REFRESH to a later observer.
     */
    private fun observeRefresh() {
        activityViewModel.refreshLiveData.removeObservers(viewLifecycleOwner)
        activityViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            if (it == Refresh.REFRESH) {
                selectCountry(activityViewModel.selectedCountry.countryCode)
                configureInputs()
                activityViewModel.refreshLiveData.postValue(null)
            }
        }
    }

    /**
     * Pushes the current contact values and errors into every widget. Each widget gets its field
     * tag, its LiveData of suggestions and this fragment as listener, so later suggestion posts
     * reach the drop-down without reconfiguring it. The country drop-down shows
     * activityViewModel.selectedCountry instead. Called after field visibility is set, after a
     * failed load and on every REFRESH.
     */
    private fun configureInputs() {
        binding?.cityDropDown?.setConfiguration(
            DropDownInputConfiguration(
                labelInputField = LabelInputField.NAME,
                value = viewModel.contact.name,
                error = viewModel.contactError.name?.error,
                items = viewModel.nameDropDownItems,
                lifecycleOwner = viewLifecycleOwner,
                listener = this
            )
        )
        binding?.zipDropDown?.setConfiguration(
            DropDownInputConfiguration(
                labelInputField = LabelInputField.ORGANIZATION,
                value = viewModel.contact.organization,
                error = viewModel.contactError.organization?.error,
                items = viewModel.organizationDropDownItems,
                lifecycleOwner = viewLifecycleOwner,
                listener = this
            )
        )
        binding?.streetDropDown?.setConfiguration(
            DropDownInputConfiguration(
                labelInputField = LabelInputField.STREET,
                value = viewModel.contact.street,
                error = viewModel.contactError.street?.error,
                items = viewModel.streetDropDownItems,
                lifecycleOwner = viewLifecycleOwner,
                listener = this
            )
        )
        binding?.senderDropDown?.setConfiguration(
            DropDownInputConfiguration(
                labelInputField = LabelInputField.CITY,
                value = viewModel.contact.city,
                error = viewModel.contactError.city?.error,
                items = viewModel.cityDropDownItems,
                lifecycleOwner = viewLifecycleOwner,
                listener = this
            )
        )
        binding?.stateDropDown?.setConfiguration(
            DropDownInputConfiguration(
                labelInputField = LabelInputField.ZIP,
                value = viewModel.contact.zip,
                error = viewModel.contactError.zip?.error,
                items = viewModel.zipDropDownItems,
                lifecycleOwner = viewLifecycleOwner,
                listener = this
            )
        )
        binding?.countryDropDown?.setConfiguration(
            DropDownCountryConfiguration(
                hint = R.string.common_country,
                selectCountry = activityViewModel.selectedCountry,
                listener = this
            )
        )
        binding?.nameInput?.setConfiguration(
            LabelInputConfiguration(
                labelInputField = LabelInputField.EMAIL,
                value = viewModel.contact.email,
                error = viewModel.contactError.email?.error,
                listener = this
            )
        )
        binding?.phoneInput?.setConfiguration(
            LabelInputConfiguration(
                labelInputField = LabelInputField.PHONE_NUMBER,
                value = viewModel.contact.phoneNumber,
                error = viewModel.contactError.phoneNumber?.error,
                listener = this
            )
        )
        binding?.addressInput?.setConfiguration(
            LabelInputConfiguration(
                labelInputField = LabelInputField.IBAN,
                value = viewModel.contact.iban,
                error = viewModel.contactError.iban?.error,
                listener = this
            )
        )
    }

    /* ── ToolbarListener ────────────────────────────────────────────────────── */

    override fun onBackClick() {
        // Back navigation is left to the handler.
        handler.onBackPressedAction()
    }

    /* ── LabelInputListener ─────────────────────────────────────────────────── */

    override fun onValueChanged(labelInputField: LabelInputField, value: String?) {
        // Stores the finished value of a text field in the contact without starting a search.
        // Fields other than these eight, such as the country, are ignored. The changed object is
        // then written back through viewModel.contact.
        val contact = viewModel.contact
        when (labelInputField) {
            LabelInputField.NAME -> contact.name = value
            LabelInputField.ORGANIZATION -> contact.organization = value
            LabelInputField.STREET -> contact.street = value
            LabelInputField.CITY -> contact.city = value
            LabelInputField.ZIP -> contact.zip = value
            LabelInputField.EMAIL -> contact.email = value
            LabelInputField.PHONE_NUMBER -> contact.phoneNumber = value
            LabelInputField.IBAN -> contact.iban = value
            else -> {}
        }
        viewModel.contact = contact
    }

    /**
     * Starts the submit path: validation with showErrors true, whose observer either shows the
     * FORM_ERROR dialog or goes on to create or update.
     */
    override fun onEndIconClick() {
        validateForAction(true)
    }

    /* ── DropDownListener ───────────────────────────────────────────────────── */

    override fun onEphPostSelected(labelInputField: LabelInputField, ephPost: EphPostResultBody) {
        // The view model applies the chosen post office, and REFRESH redraws all inputs with the
        // new values. Only the list of the field the user picked from is emptied.
        viewModel.applyEphPost(ephPost)
        activityViewModel.refreshLiveData.postValue(Refresh.REFRESH)
        when (labelInputField) {
            LabelInputField.CITY -> viewModel.cityDropDownItems.postValue(emptyList())
            LabelInputField.ZIP -> viewModel.zipDropDownItems.postValue(emptyList())
            else -> {}
        }
    }

    override fun onContactSelected(labelInputField: LabelInputField, contact: ContactResultBody) {
        // Copies the chosen contact into the form and its country into the shared selection. Both
        // contact lists are emptied, whichever of the two fields the pick came from.
        viewModel.applyContactResult(contact)
        selectCountry(contact.country)
        activityViewModel.refreshLiveData.postValue(Refresh.REFRESH)
        viewModel.nameDropDownItems.postValue(emptyList())
        viewModel.organizationDropDownItems.postValue(emptyList())
    }

    override fun onTextChanged(labelInputField: LabelInputField, value: String?) {
        // Each text change both starts a lookup and stores the text, so the contact matches the
        // field even when no suggestion is picked. Email, phone and IBAN have no lookup and are
        // handled by onValueChanged.
        val contact = viewModel.contact
        when (labelInputField) {
            LabelInputField.NAME -> {
                searchContactsByName(value)
                contact.name = value
            }
            LabelInputField.ORGANIZATION -> {
                searchContactsByOrganization(value)
                contact.organization = value
            }
            LabelInputField.STREET -> {
                searchStreets(value)
                contact.street = value
            }
            LabelInputField.CITY -> {
                searchCities(value)
                contact.city = value
            }
            LabelInputField.ZIP -> {
                searchZips(value)
                contact.zip = value
            }
            else -> {}
        }
        viewModel.contact = contact
    }

    /**
     * Removes only the stored error of the cleared field. This method redraws nothing itself; the
     * change is drawn when configureInputs runs next.
     */
    override fun onFieldCleared(labelInputField: LabelInputField) {
        val contactError = viewModel.contactError
        when (labelInputField) {
            LabelInputField.NAME -> contactError.name = ErrorField(null)
            LabelInputField.ORGANIZATION -> contactError.organization = ErrorField(null)
            LabelInputField.STREET -> contactError.street = ErrorField(null)
            LabelInputField.CITY -> contactError.city = ErrorField(null)
            LabelInputField.ZIP -> contactError.zip = ErrorField(null)
            LabelInputField.EMAIL -> contactError.email = ErrorField(null)
            LabelInputField.PHONE_NUMBER -> contactError.phoneNumber = ErrorField(null)
            LabelInputField.IBAN -> contactError.iban = ErrorField(null)
            else -> {}
        }
        viewModel.contactError = contactError
    }

    /**
     * The suggestion list is emptied and the keyboard hidden only when the picked address has a
     * street number. Picking an address without one leaves both the list and the keyboard open.
     */
    override fun onAddressSelected(labelInputField: LabelInputField, address: AddressResultBody) {
        viewModel.applyAddress(address)
        activityViewModel.refreshLiveData.postValue(Refresh.REFRESH)
        val streetNo = address.streetNo
        if (!streetNo.isNullOrEmpty()) {
            viewModel.streetDropDownItems.postValue(emptyList())
            binding?.streetDropDown?.hideKeyboard()
        }
    }

    /* ── DropDownCountryListener ────────────────────────────────────────────── */

    override fun onCountrySelect() {
        // Opens the country picker with the display names from loadCountryNames as its
        // countryCodes and the current shared selection. showAbroadDialogIfNeeded is false.
        handler.openSelectCountry(
            SelectCountryActivityArguments(
                countryCodes = countryNames,
                selectedCountry = activityViewModel.selectedCountry,
                showAbroadDialogIfNeeded = false
            )
        )
    }

    /* ── BaseFragment ───────────────────────────────────────────────────────── */

    override fun setupView(binding: FormScreenBinding, context: Context) {
        // The order matters: the refresh observer is attached and the spinner shown before
        // bindHeader starts the first request, and the country names are filled before the user
        // can open the picker.
        val action = handler.contactAction
        binding.toolbar.setConfiguration(
            ToolbarView.ToolbarConfiguration(
                type = action.getToolbarTitle(),
                listener = this
            )
        )
        observeRefresh()
        setLoadingVisible(true)
        loadCountryNames()
        bindHeader(action)
        configureDeleteButton(action)
    }

    /**
     * Losing focus needs no handling on this form.
     */
    override fun onFocusLost() {}
}
