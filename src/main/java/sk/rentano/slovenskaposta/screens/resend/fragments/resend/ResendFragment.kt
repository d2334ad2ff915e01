/*
 * Shows a form for redirecting one shipment either to an address or to a post office or BBOX, and
 * submits that redirect. setupView wires the whole flow. With a post office id, loadPostOffice
 * fills the office row and, once the office is known, asks parcelChangeResource which fields and
 * what price that redirect type has. Without one, the address type is requested straight away. A
 * successful answer reveals the fields, fills them from stored preferences and shows the price.
 * The action button sends the inputs through addParcelChangeResource, whose result either marks
 * fields with errors or stores the entered values and finishes the activity. In read-only mode the
 * inputs are disabled and filled from handler's readOnly values instead.
 */
package sk.rentano.slovenskaposta.screens.resend.fragments.resend

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidutil.showSnackbar
import app.base.BaseFragment
import app.ui.binding.InputFormBinding2
import network.resource.NetworkBoundResource
import resend.ParcelChangeViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.models.ParcelChange
import sk.rentano.slovenskaposta.data.models.UserInfoKeys
import sk.rentano.slovenskaposta.data.payloads.AddParcelChangeAttributes
import sk.rentano.slovenskaposta.data.payloads.AddParcelChangePayload
import sk.rentano.slovenskaposta.data.payloads.GetParcelChangePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeAttributesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeErrors
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeValidationErrors
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeAttributesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeErrors
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeType
import sk.rentano.slovenskaposta.helpers.OpeningHoursFormatter
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.screens.prolong.activity.viewModels.RefreshData

/**
 * The generic arguments bind the base class to the InputFormBinding2 layout, to the
 * ParcelChangeViewModel supplied by the viewModel property below, and to ResendView.
 */
class ResendFragment(
) : BaseFragment<InputFormBinding2, ParcelChangeViewModel, ResendView>() {

    /**
     * Fetches which attributes and price a redirect type has. It stays null unless setupView finds
     * a shipmentId, and every load on it goes through a safe call, so while it is null nothing is
     * requested.
     */
    private var parcelChangeResource: NetworkBoundResource<NetworkResourceResult<GetParcelChangeResultBody>, GetParcelChangePayload>? = null
    /**
     * Sends the redirect request. It follows the same null rule as parcelChangeResource, so
     * without a shipmentId the action button sends nothing.
     */
    private var addParcelChangeResource: NetworkBoundResource<NetworkResourceResult<AddParcelChangeResultBody>, AddParcelChangePayload>? = null
    /**
     * Copied from handler.postOfficeId in setupView. It is sent as the post office in the add
     * payload and returned by returnSelection in read-only mode. For address redirects it stays
     * null.
     */
    private var postOfficeId: String? = null
    /**
     * These seven cache contact and address values. loadUserInfo fills them from preferences,
     * fillEmptyFields copies them into the inputs, readInputFields overwrites them from the
     * inputs, and saveUserInfo writes the non-null ones back.
     */
    private var name: String? = null
    private var organization: String? = null
    private var street: String? = null
    private var city: String? = null
    private var zip: String? = null
    private var mail: String? = null
    private var phone: String? = null
    /**
     * setupView sets REDIRECT_ADDRESS at once when there is no post office id. With an id, it is
     * only set once loadPostOffice receives the office outside read-only mode and picks
     * REDIRECT_BBOX or REDIRECT_POST from its type.
     */
    private var redirectType: String = ""

    // Each field value is only taken over when that field has been filled in
    private fun readInputFields() {
        // Each field gates its own read. An empty field's cached value becomes an empty string
        // rather than null, so saveUserInfo then stores empty strings
        // instead of skipping them. The request payload does not use these values; it reads the
        // inputs directly.
        val isActionAll = binding?.fieldThreeInput?.text.isNullOrEmpty() == false
        // isActionAll is only the name field's check; the other fields repeat the same test on
        // their own input.
        name = if (isActionAll) binding?.fieldThreeInput?.text.toString() else ""
        organization =
            if (!binding?.fieldFourInput?.text.isNullOrEmpty()) binding?.fieldFourInput?.text.toString() else ""
        street = if (!binding?.fieldSixInput?.text.isNullOrEmpty()) binding?.fieldSixInput?.text.toString() else ""
        city = if (!binding?.fieldOneInput?.text.isNullOrEmpty()) binding?.fieldOneInput?.text.toString() else ""
        zip = if (!binding?.fieldSevenInput?.text.isNullOrEmpty()) binding?.fieldSevenInput?.text.toString() else ""
        mail = if (!binding?.fieldTwoInput?.text.isNullOrEmpty()) binding?.fieldTwoInput?.text.toString() else ""
        phone = if (!binding?.fieldFiveInput?.text.isNullOrEmpty()) binding?.fieldFiveInput?.text.toString() else ""
    }

    /**
     * Called only in read-only mode, just before showShipmentDetails puts the stored values into
     * these same seven inputs.
     */
    private fun disableInputs() {
        binding?.fieldThreeInput?.isEnabled = false
        binding?.fieldFourInput?.isEnabled = false
        binding?.fieldSixInput?.isEnabled = false
        binding?.fieldSevenInput?.isEnabled = false
        binding?.fieldOneInput?.isEnabled = false
        binding?.fieldTwoInput?.isEnabled = false
        binding?.fieldFiveInput?.isEnabled = false
    }

    /**
     * Fills every input from handler's readOnly values and makes the contact rows visible. The
     * address rows and labelFive are shown only when there is no post office id. The action button
     * is hidden, so nothing can be submitted from this state.
     */
    private fun showShipmentDetails() {

        binding?.fieldThreeInput?.setText(handler.readOnlyName)
        binding?.fieldFourInput?.setText(handler.readOnlyOrganization)
        binding?.fieldSixInput?.setText(handler.readOnlyStreet)
        binding?.fieldOneInput?.setText(handler.readOnlyCity)
        binding?.fieldSevenInput?.setText(handler.readOnlyZip)
        binding?.fieldTwoInput?.setText(handler.readOnlyMail)
        binding?.fieldFiveInput?.setText(handler.readOnlyPhone)

        binding?.fieldThreeLayout?.visibility = View.VISIBLE
        binding?.fieldFourLayout?.visibility = View.VISIBLE
        if (handler.postOfficeId.isNullOrEmpty()) {
            binding?.labelFive?.visibility = View.VISIBLE
            binding?.fieldSixLayout?.visibility = View.VISIBLE
            binding?.secondaryContainer?.visibility = View.VISIBLE
            binding?.fieldOneContainer?.visibility = View.VISIBLE
            binding?.thirdContainer?.visibility = View.VISIBLE
        }
        binding?.titleText?.visibility = View.VISIBLE
        binding?.fieldTwoLayout?.visibility = View.VISIBLE
        binding?.fieldFiveLayout?.visibility = View.VISIBLE
        binding?.actionButton?.visibility = View.GONE
        // The price string is parsed as a number. "0" or "0.00" shows the no_cost text and hides
        // labelThree, while "2.5" shows "2.5 €". Without a readOnlyPrice both labels stay as the
        // layout has them.
        handler.readOnlyPrice?.let { price ->
            if (price.toDouble() == 0.0) {
                binding?.labelFour?.text = context?.resources?.getString(R.string.no_cost)
                binding?.labelThree?.visibility = View.GONE
            } else {
                binding?.labelFour?.text = "%s €".format(price)
            }
        }
        // In read-only mode a tap on the post office row calls returnSelection(false), which hands
        // the read-only extras to handler.handleIntent. If loadPostOffice's observer fires later,
        // its own listener, which passes the real BBOX flag, replaces this one.
        binding?.rowContainer?.setOnClickListener(null)
        binding?.rowContainer?.setOnClickListener {
            returnSelection(false)
        }
    }

    /**
     * Maps a server validation code to a message. Any other code, for example "too_long", falls
     * through to the unspecified validation message.
     */
    private fun errorMessageFor(errorCode: String): String {
        return when (errorCode) {
            "required" -> getString(R.string.required_error)
            "invalid_format" -> getString(R.string.invalid_format_error)
            "invalid_value" -> getString(R.string.invalid_value_error)
            else -> getString(R.string.unspecified_validation_error)
        }
    }

    /**
     * Overwrites all seven cached values with what preferences hold. It runs on every successful
     * attribute response, right before fillEmptyFields, so anything readInputFields cached earlier
     * is replaced.
     */
    private fun loadUserInfo(context: Context) {
        name = PreferenceHelper.getStringPreference(UserInfoKeys.NAME.key, context)
        organization = PreferenceHelper.getStringPreference(UserInfoKeys.ORGANIZATION.key, context)
        street = PreferenceHelper.getStringPreference(UserInfoKeys.STREET.key, context)
        zip = PreferenceHelper.getStringPreference(UserInfoKeys.ZIP.key, context)
        city = PreferenceHelper.getStringPreference(UserInfoKeys.CITY.key, context)
        mail = PreferenceHelper.getStringPreference(UserInfoKeys.MAIL.key, context)
        phone = PreferenceHelper.getStringPreference(UserInfoKeys.PHONE.key, context)
    }

    /**
     * Each attribute present in the response reveals its input. The method only ever sets VISIBLE,
     * so a field that a previous call revealed stays visible. Zip and city share
     * secondaryContainer, so either one shows it. The title appears when either contact field is
     * present.
     */
    private fun showAttributeFields(attributes: GetParcelChangeAttributesResultBody) {
        if (attributes.contactPhone != null || attributes.contactEmail != null) {
            binding?.titleText?.visibility = View.VISIBLE
        }
        if (attributes.recipientName != null) {
            binding?.fieldThreeLayout?.visibility = View.VISIBLE
        }
        if (attributes.recipientOrganization != null) {
            binding?.fieldFourLayout?.visibility = View.VISIBLE
        }
        if (attributes.recipientStreet != null) {
            binding?.fieldSixLayout?.visibility = View.VISIBLE
        }
        if (attributes.recipientZip != null) {
            binding?.secondaryContainer?.visibility = View.VISIBLE
            binding?.thirdContainer?.visibility = View.VISIBLE
        }
        if (attributes.recipientCity != null) {
            binding?.secondaryContainer?.visibility = View.VISIBLE
            binding?.fieldOneContainer?.visibility = View.VISIBLE
        }
        if (attributes.contactPhone != null) {
            binding?.fieldFiveLayout?.visibility = View.VISIBLE
            // The comparison with true also skips a null flag. The layout hint becomes the input's
            // own hint, a space and the optional_error string, so each call with an optional phone
            // appends that text.
            if (attributes.contactPhone.optional == true) {
                binding?.fieldFiveLayout?.hint =
                    binding?.fieldFiveInput?.hint.toString() + " " + this.getString(
                        sk.rentano.slovenskaposta.R.string.optional_error
                    )
            }
        }
        if (attributes.contactEmail != null) {
            binding?.fieldTwoLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Each non-null attribute is an error code, which errorMessageFor turns into the text placed
     * on that field's layout. A field without an entry keeps whatever error it already had until a
     * focus change clears it.
     */
    private fun showValidationErrors(attributes: AddParcelChangeAttributesResultBody) {
        if (attributes.recipientName != null) {
            binding?.fieldThreeLayout?.error =
                errorMessageFor(attributes.recipientName)
        }
        if (attributes.recipientOrganization != null) {
            binding?.fieldFourLayout?.error =
                errorMessageFor(attributes.recipientOrganization)
        }
        if (attributes.recipientStreet != null) {
            binding?.fieldSixLayout?.error = errorMessageFor(attributes.recipientStreet)
        }
        if (attributes.recipientZip != null) {
            binding?.fieldSevenLayout?.error = errorMessageFor(attributes.recipientZip)
        }
        if (attributes.recipientCity != null) {
            binding?.fieldOneLayout?.error = errorMessageFor(attributes.recipientCity)
        }
        if (attributes.contactPhone != null) {
            binding?.fieldFiveLayout?.error = errorMessageFor(attributes.contactPhone)
        }
        if (attributes.contactEmail != null) {
            binding?.fieldTwoLayout?.error = errorMessageFor(attributes.contactEmail)
        }
    }

    /**
     * Observers are removed first, so calling this again for the same view lifecycle does not
     * stack a second observer.
     */
    private fun observeRefreshData() {
        handler.refreshData.removeObservers(viewLifecycleOwner)
        handler.refreshData.observe(viewLifecycleOwner) {
            when (it) {
                // The local named country holds handler.street and goes into fieldSixInput. city
                // goes into fieldOneInput, and the local named street holds handler.zip and goes
                // into fieldSevenInput. Each non-null value also clears that field's error.
                RefreshData.REFRESH_ADDRESS -> {
                    val country = handler.street
                    val city = handler.city
                    val street = handler.zip
                    // Posted to the view's queue, so focus moves only after this callback,
                    // including the setText calls below, has finished.
                    binding?.fieldSixInput?.post {
                        binding?.fieldSixInput?.requestFocus()
                    }
                    if (country != null) {
                        binding?.fieldSixInput?.setText(country)
                        binding?.fieldSixLayout?.error = null
                    }
                    if (city != null) {
                        binding?.fieldOneInput?.setText(city)
                        binding?.fieldOneLayout?.error = null
                    }
                    if (street != null) {
                        binding?.fieldSevenInput?.setText(street)
                        binding?.fieldSevenLayout?.error = null
                    }
                }

                // Only non-null values replace the inputs. Unlike the address branch, this branch
                // does not clear any error.
                RefreshData.REFRESH_CONTACT -> {
                    val name = handler.name
                    val organization = handler.organization
                    val mail = handler.mail
                    val phone = handler.phone
                    if (name != null) binding?.fieldThreeInput?.setText(name)
                    if (organization != null) binding?.fieldFourInput?.setText(organization)
                    if (mail != null) binding?.fieldTwoInput?.setText(mail)
                    if (phone != null) binding?.fieldFiveInput?.setText(phone)
                }
            }
        }
    }

    /**
     * The four contact inputs are filled from the cache only when all four are empty. If the user
     * has typed a name but no mail, none of the four is touched. The three address inputs are
     * overwritten on every call.
     */
    private fun fillEmptyFields() {

        if (binding?.fieldThreeInput?.text?.toString().isNullOrEmpty()
            && binding?.fieldFourInput?.text?.toString().isNullOrEmpty()
            && binding?.fieldTwoInput?.text?.toString().isNullOrEmpty()
            && binding?.fieldFiveInput?.text?.toString().isNullOrEmpty()
        ) {
            binding?.fieldThreeInput?.setText(name)
            binding?.fieldFourInput?.setText(organization)
            binding?.fieldTwoInput?.setText(mail)
            binding?.fieldFiveInput?.setText(phone)
        }
        binding?.fieldSixInput?.setText(street)
        binding?.fieldSevenInput?.setText(zip)
        binding?.fieldOneInput?.setText(city)
    }

    /**
     * Runs only after a successful add. The cached values at that point were set by
     * readInputFields on the click that sent the request. Without a context nothing is stored.
     */
    private fun saveUserInfo() {
        context?.let { context ->
            name?.let { PreferenceHelper.putStringPreference(UserInfoKeys.NAME.key, it, context) }
            organization?.let {
                PreferenceHelper.putStringPreference(
                    UserInfoKeys.ORGANIZATION.key, it, context
                )
            }
            street?.let { PreferenceHelper.putStringPreference(UserInfoKeys.STREET.key, it, context) }
            city?.let { PreferenceHelper.putStringPreference(UserInfoKeys.CITY.key, it, context) }
            zip?.let { PreferenceHelper.putStringPreference(UserInfoKeys.ZIP.key, it, context) }
            mail?.let { PreferenceHelper.putStringPreference(UserInfoKeys.MAIL.key, it, context) }
            phone?.let { PreferenceHelper.putStringPreference(UserInfoKeys.PHONE.key, it, context) }
        }
    }

    /**
     * Any focus change, gained or lost, clears the layout's error, so a server error disappears
     * once the user enters or leaves that field.
     */
    private fun setFocusListeners() {
        binding?.fieldThreeInput?.setOnFocusChangeListener { _, _ ->
            binding?.fieldThreeLayout?.error = null
        }
        binding?.fieldFourInput?.setOnFocusChangeListener { _, _ ->
            binding?.fieldFourLayout?.error = null
        }
        binding?.fieldSixInput?.setOnFocusChangeListener { _, _ ->
            binding?.fieldSixLayout?.error = null
        }
        binding?.fieldSevenInput?.setOnFocusChangeListener { _, _ ->
            binding?.fieldSevenLayout?.error = null
        }
        binding?.fieldOneInput?.setOnFocusChangeListener { _, _ ->
            binding?.fieldOneLayout?.error = null
        }
        binding?.fieldFiveInput?.setOnFocusChangeListener { _, _ ->
            binding?.fieldFiveLayout?.error = null
        }
        binding?.fieldTwoInput?.setOnFocusChangeListener { _, _ ->
            binding?.fieldTwoLayout?.error = null
        }
    }

    /**
     * parcelChangeResource is assigned after this call in setupView, so the load below only
     * runs if the callback fires after that assignment. A null post office ends the activity with
     * RESULT_CANCELED and success=false.
     */
    private fun loadPostOffice(redirectPostOfficeId: String) {
        // The observer runs for every value the returned LiveData emits, and it is bound to the
        // view's lifecycle.
        viewModel.getPostOffice(redirectPostOfficeId).observe(viewLifecycleOwner) { postOffice ->
            if (postOffice != null) {
                binding?.labelFive?.visibility = View.VISIBLE
                binding?.rowContainer?.visibility = View.VISIBLE
                binding?.rowContainer?.setOnClickListener {
                    returnSelection(postOffice.type == PostOfficeType.BBOX.code)
                }
                // The row title is chosen by type: BBOX offices get bbox_row_title, all others get
                // post_office_row_title.
                binding?.labelSix?.text =
                    if (postOffice.type == PostOfficeType.BBOX.code) getString(R.string.bbox_row_title) else getString(
                        R.string.post_office_row_title
                    )
                binding?.labelTwo?.text =
                    postOffice.postOfficeName
                // Empty parts are dropped before joining with the default ", " separator. Street
                // "A" and city "B" give "A, B", while an empty street with city "B" gives "B".
                val addressComponents =
                    arrayOf(postOffice.street, postOffice.city)
                binding?.labelOne?.text =
                    addressComponents.filter { it.isNotEmpty() }.joinToString()

                // Opening hours are written into hintText only when both a context and the
                // hintText view exist.
                context?.let {
                    binding?.hintText?.let { hintText ->
                        OpeningHoursFormatter.formatOpeningHours(
                            it,
                            PostOffice(postOffice),
                            hintText
                        )
                    }
                }
                // The comparison with false skips both true and null, so in read-only mode or with
                // no mode set no redirect type is chosen and nothing is requested.
                if (handler.isReadOnlyMode == false) {
                    redirectType =
                        if (postOffice.type == PostOfficeType.BBOX.code) ParcelChange.REDIRECT_BBOX.code else ParcelChange.REDIRECT_POST.code
                    parcelChangeResource?.load(
                        GetParcelChangePayload(
                            redirectType
                        )
                    )
                }
            } else {
                binding?.root?.showSnackbar(sk.rentano.slovenskaposta.R.string.post_office_load_error, context)
                val intent = Intent()
                intent.putExtra("success", false)
                intent.putExtra("SHOW_POST_OFFICE_FROM_READONLY_MODE", false)
                activity?.setResult(Activity.RESULT_CANCELED, intent)
                activity?.finish()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupView(binding: InputFormBinding2, context: Context) {
        // On touch release the current text of fieldSixInput is passed to handler.openAddressAutocomplete.
        // Returning false lets the input still handle the touch itself.
        binding.fieldSixInput.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                handler.openAddressAutocomplete(binding.fieldSixInput.text.toString())
            }
            false
        }
        observeRefreshData()
        setFocusListeners()
        // The local resendNote holds the post office id. postOfficeId is assigned right after
        // loadPostOffice starts, and the row listener reads it only when tapped.
        val resendNote = handler.postOfficeId
        if (resendNote != null) {
            loadPostOffice(resendNote)
            postOfficeId = resendNote
        } else {
            // No post office id means an address redirect, which lets the load near the end of
            // this method run.
            redirectType = ParcelChange.REDIRECT_ADDRESS.code
        }
        // Without handler.shipmentId neither resource is created, so every later load call and the
        // action button do nothing.
        val shipmentId = handler.shipmentId
        if (shipmentId != null) {
            parcelChangeResource = viewModel.createGetChangeTask(shipmentId)
            addParcelChangeResource = viewModel.createAddChangeTask(shipmentId)

            // A null result is ignored. A failed request shows a generic snackbar. A success
            // without an error reveals fields, reloads the cache from preferences, fills the
            // inputs and shows the price. Because this happens on every such result, the address
            // inputs are reset to the stored values each time.
            parcelChangeResource?.result?.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it.isSuccess) {
                        if (it.data != null) {
                            val error = it.data.error
                            if (error == null) {
                                it.data.attributes?.let { attributes ->
                                    showAttributeFields(attributes)
                                }
                                loadUserInfo(context)
                                fillEmptyFields()
                                // An amount of exactly 0.0 shows no_cost and hides labelThree. An
                                // amount of 1.5 shows "1.5 €".
                                if (it.data.price.amount == 0.0) {
                                    binding.labelFour.text =
                                        context.resources?.getString(R.string.no_cost)
                                    binding.labelThree.visibility = View.GONE
                                } else {
                                    binding.labelFour.text = "%s €".format(
                                        it.data.price.amount.toString()
                                    )
                                }
                            } else {
                                 // Only the UNAVAILABLE code gets a dialog, whose OK button calls
                                 // handler.refresh. Any other error code leaves the form as it is.
                                 if (error == GetParcelChangeErrors.UNAVAILABLE.code) {
                                    AlertDialog.Builder(context)
                                        .setTitle(context.getString(R.string.unspecified_validation_error))
                                        .setMessage(context.getString(R.string.invalid_shipment_state))
                                        .setPositiveButton(context.getString(android.R.string.ok)) { dialog, _ ->
                                            dialog.dismiss()
                                            handler.refresh()
                                        }
                                        .show()
                                }
                            }
                        }
                    } else {
                        binding.root.showSnackbar(sk.rentano.slovenskaposta.R.string.unspecified_error, context)
                    }
                }
            }
            // Field errors from invalidAttributes are applied before the error code is looked at,
            // so they appear whatever that code is. Only a result with no error stores the values
            // and returns RESULT_OK.
            addParcelChangeResource?.result?.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it.isSuccess) {
                        if (it.data != null) {
                            val error = it.data.error
                            val invalidAttributes = it.data.invalidAttributes
                            invalidAttributes?.let { attributes ->
                                showValidationErrors(attributes)
                            }

                            if (error != null) {
                                // Apart from UNAVAILABLE, which shows a snackbar, none of the
                                // listed codes adds anything beyond the field errors already set,
                                // and an unlisted code is ignored.
                                when (error) {
                                    AddParcelChangeErrors.INVALID_ATTRIBUTES.code -> {
                                        // Errors are handled in showValidationErrors
                                    }

                                    AddParcelChangeErrors.UNAVAILABLE.code -> {
                                        binding.root.showSnackbar(sk.rentano.slovenskaposta.R.string.invalid_shipment_state, context)
                                    }

                                    AddParcelChangeValidationErrors.REQUIRED.code -> {

                                    }

                                    AddParcelChangeValidationErrors.INVALID_FORMAT.code -> {

                                    }

                                    AddParcelChangeValidationErrors.INVALID_VALUE.code -> {

                                    }
                                }
                            } else {
                                saveUserInfo()
                                // The caller receives success=true and the read-only flag false,
                                // then the activity finishes.
                                val intent = Intent()
                                intent.putExtra("success", true)
                                intent.putExtra("SHOW_POST_OFFICE_FROM_READONLY_MODE", false)
                                activity?.setResult(Activity.RESULT_OK, intent)
                                activity?.finish()
                            }
                        }
                    } else {
                        binding.root.showSnackbar(sk.rentano.slovenskaposta.R.string.unspecified_error, context)
                    }
                }
            }
        }

        // readInputFields runs first so that the cache matches what is sent. The payload itself
        // reads the inputs directly, and postOfficeId is null for an address redirect. Without an
        // addParcelChangeResource the click does nothing.
        binding.actionButton.setOnClickListener {
            readInputFields()
            val attributes = AddParcelChangeAttributes(
                binding.fieldThreeInput.text.toString(),
                binding.fieldFourInput.text.toString(),
                binding.fieldSixInput.text.toString(),
                binding.fieldOneInput.text.toString(),
                binding.fieldSevenInput.text.toString(),
                binding.fieldTwoInput.text.toString(),
                binding.fieldFiveInput.text.toString(),
                postOfficeId,
                null,
                null
            )
            val payload =
                AddParcelChangePayload(
                    type = redirectType,
                    attributes = attributes
                )
            addParcelChangeResource?.load(payload)
        }
        // The close icon only calls handler.cancelResend; no result is set here.
        binding.iconImage.setOnClickListener {
            handler.cancelResend()
        }

        // Only address redirects load here. Post office redirects load from loadPostOffice once
        // the office type is known. When isReadOnlyMode is null, neither this load nor the
        // read-only setup below runs.
        if (handler.isReadOnlyMode == false && redirectType == ParcelChange.REDIRECT_ADDRESS.code) {
            parcelChangeResource?.load(GetParcelChangePayload(ParcelChange.REDIRECT_ADDRESS.code))
        }
        // Inputs are disabled first, then showShipmentDetails overwrites them with the stored
        // read-only values and hides the action button.
        if (handler.isReadOnlyMode == true) {
            disableInputs()
            showShipmentDetails()
        }
    }

    /**
     * Created lazily through viewModels with a factory that receives this fragment, so the view
     * model is scoped to the fragment.
     */
    override val viewModel: ParcelChangeViewModel by viewModels {
        ParcelChangeViewModel.ParcelChangeViewModelFactory(this)
    }

    /**
     * In read-only mode the intent is passed to handler.handleIntent with the BBOX flag and
     * postOfficeId, and the activity stays open. Otherwise the current contact inputs, the BBOX
     * flag and handler.shipmentId are returned as RESULT_OK and the activity finishes. The address
     * inputs are not included.
     */
    private fun returnSelection(isBboxRedirect: Boolean) {
        val intent = Intent()

        if (handler.isReadOnlyMode == true) {
            intent.putExtra("IS_RESENDING_TO_BBOX", isBboxRedirect)
            intent.putExtra("SHOW_POST_OFFICE_FROM_READONLY_MODE", true)
            intent.putExtra("POST_OFFICE_ID_READONLY_MODE", postOfficeId)
            handler.handleIntent(intent)
        } else {
            intent.putExtra("SHOW_POST_OFFICE_FROM_READONLY_MODE", false)
            val name = binding?.fieldThreeInput?.text?.toString()
            intent.putExtra("NAME", name)
            val organization = binding?.fieldFourInput?.text?.toString()
            intent.putExtra("ORGANIZATION", organization)
            val mail = binding?.fieldTwoInput?.text?.toString()
            intent.putExtra("MAIL", mail)
            val phone = binding?.fieldFiveInput?.text?.toString()
            intent.putExtra("PHONE", phone)
            intent.putExtra("IS_SELECTING_POST", true)
            intent.putExtra("IS_RESENDING_TO_BBOX", isBboxRedirect)
            intent.putExtra("SHIPMENT_ID", handler.shipmentId)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }


    /**
     * The layout is inflated without a parent view.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): InputFormBinding2 {
        return InputFormBinding2.inflate(layoutInflater)
    }
}
