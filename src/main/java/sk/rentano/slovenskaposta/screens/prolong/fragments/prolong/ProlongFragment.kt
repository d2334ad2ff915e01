/*
 * Shows a contact form for prolonging a parcel: it fetches from the server which recipient and
 * contact fields apply, then submits the entered values as a change request. setupView wires
 * everything together. It creates the get and add requests through the view model and routes their
 * LiveData results into onGetResult and onAddResult. Depending on the handler's confirmed flag, it
 * then either loads the form definition or shows read-only details. The seven string fields are
 * shared state: loadUserInfo fills them from preferences before showUserInfo writes them into the
 * inputs, captureInputs refreshes them on submit, and saveUserInfo persists them only after a
 * successful add. Input names don't match the data they hold, for example noteInput carries the
 * zip and cityInput the phone, and every method here uses that same mapping.
 */
package sk.rentano.slovenskaposta.screens.prolong.fragments.prolong

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidutil.hideKeyboard
import androidutil.showSnackbar
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.ui.binding.ContactFormBinding
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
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
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.getStringPreference
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.putStringPreference
import parcelchange.ParcelChangeViewModel

class ProlongFragment : BaseFragment<ContactFormBinding, ParcelChangeViewModel, ProlongView>() {

    /**
     * The viewModels delegate creates the view model lazily through the factory, scoped to this
     * fragment.
     */
    override val viewModel: ParcelChangeViewModel by viewModels { ParcelChangeViewModel.ParcelChangeViewModelFactory(this) }
    /**
     * Set in setupView only when handler.name is non-null; while null, every ?.load call on it
     * does nothing.
     */
    private var getParcelChangeRequest: NetworkBoundResource<NetworkResourceResult<GetParcelChangeResultBody>, GetParcelChangePayload>? =
        null
    private var addParcelChangeRequest: NetworkBoundResource<NetworkResourceResult<AddParcelChangeResultBody>, AddParcelChangePayload>? =
        null
    /**
     * These seven fields hold the form values across loading from preferences, capturing on submit
     * and saving after success.
     */
    private var name: String? = null
    private var organization: String? = null
    private var street: String? = null
    private var zip: String? = null
    private var city: String? = null
    private var mail: String? = null
    private var phone: String? = null

    override fun inflateBinding(layoutInflater: LayoutInflater): ContactFormBinding {
        return ContactFormBinding.inflate(layoutInflater)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupView(binding: ContactFormBinding, context: Context) {
        // On ACTION_UP the current codeInput text goes to handler.setPhone. Returning false leaves
        // the touch unconsumed, so normal focus and cursor handling still happen.
        binding.codeInput.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) handler.setPhone(binding.codeInput.text.toString())
            false
        }

        observeRefresh()
        attachFocusListeners()

        // Both requests exist only when handler.name is non-null. Otherwise they stay null, and
        // the later loads, including the one behind the submit button, are skipped.
        handler.name?.let {
            getParcelChangeRequest = viewModel.getParcelChange(it)
            addParcelChangeRequest = viewModel.addParcelChange(it)

            // Observing with viewLifecycleOwner ties each observer to the view's lifecycle, so
            // results stop arriving once the view is destroyed.
            getParcelChangeRequest?.result?.let { liveData ->
                liveData.observe(viewLifecycleOwner) { result ->
                    onGetResult(binding, context, result)
                }
            }

            addParcelChangeRequest?.result?.let { liveData ->
                liveData.observe(viewLifecycleOwner) { result ->
                    onAddResult(binding, context, result)
                }
            }
        }

        binding.submitButton.setOnClickListener {
            // captureInputs runs before the request so that saveUserInfo, called on success,
            // persists the values submitted now rather than the preloaded ones.
            captureInputs()
            // Only four inputs feed the request; the null slots are sent unset.
            val attributes = AddParcelChangeAttributes(
                binding.phoneInput.text.toString(),
                binding.addressInput.text.toString(),
                null,
                null,
                null,
                binding.emailInput.text.toString(),
                binding.cityInput.text.toString(),
                null,
                null,
                null
            )
            val payload = AddParcelChangePayload(ParcelChange.PROLONG.code, attributes)
            addParcelChangeRequest?.load(payload)
        }

        // The close icon finishes the activity with RESULT_CANCELED and a "cancelled" extra of
        // false.
        binding.iconView.setOnClickListener {
            val intent = Intent()
            intent.putExtra("cancelled", false)
            activity?.setResult(Activity.RESULT_CANCELED, intent)
            activity?.finish()
        }

        // confirmed is nullable. False loads the form definition, true shows the stored details
        // read-only, and null does neither, leaving the form empty.
        if (handler.confirmed == false) getParcelChangeRequest?.load(GetParcelChangePayload(ParcelChange.PROLONG.code))
        if (handler.confirmed == true) {
            showDetails()
            disableInputs()

            // Hiding the keyboard is posted on phoneInput with a 400 ms delay rather than run
            // immediately.
            binding.phoneInput.postDelayed({
                val nameInput = binding.phoneInput
                nameInput.hideKeyboard(context)
            }, 400)
        }
    }

    /**
     * Handles the form-definition response. A null result or null body is ignored. Success without
     * an error reveals the fields, fills them from preferences and shows the old date and the
     * price. UNAVAILABLE opens a dialog whose OK calls handler.refresh(). Any other error code is
     * ignored, and a non-success result shows a generic snackbar.
     */
    private fun onGetResult(
        binding: ContactFormBinding,
        context: Context,
        result: NetworkResourceResult<GetParcelChangeResultBody>?
    ) {
        when {
            result == null -> Unit
            result.isSuccess -> {
                val data = result.data

                when {
                    data == null -> Unit
                    data.error == null -> {
                        val attributes = data.attributes

                        if (attributes != null) {
                            showRecipientFields(attributes)
                            // loadUserInfo must precede showUserInfo, which writes the just-loaded
                            // fields into the inputs.
                            loadUserInfo(context)
                            showUserInfo()

                            // The array goes into the format in reverse index order, element 2
                            // first: for [a, b, c] the label receives c, b, a. The array needs at
                            // least three elements, or the indexing throws.
                            data.prolongedRetainedTill?.also {
                                binding.firstLabel.text = String.format(
                                    context.getString(R.string.old_date_label),
                                    *arrayOf(
                                        it[2].toString(),
                                        it[1].toString(),
                                        it[0].toString()
                                    )
                                )
                            }

                            // This is an exact comparison with 0.0. A zero price shows the free
                            // text and hides errorText; any other amount, e.g. 1.5, becomes "1.5
                            // €" through Double.toString.
                            data.price.amount.also { price ->
                                if (price == 0.0) {
                                    binding.hintText.text =
                                        context.resources.getString(R.string.free)
                                    binding.errorText.visibility = View.GONE
                                } else
                                    binding.hintText.text = String.format("%s €", price.toString())

                            }
                        }
                    }
                    data.error == GetParcelChangeErrors.UNAVAILABLE.code -> {
                        AlertDialog.Builder(binding.hintText.context)
                            .setTitle(binding.hintText.context.getString(R.string.validation_error_title))
                            .setMessage(binding.hintText.context.getString(R.string.unavailable_error_message))
                            .setPositiveButton(
                                binding.hintText.context.getString(android.R.string.ok)
                            ) { dialog: DialogInterface, _: Int ->
                                dialog.dismiss()
                                handler.refresh()
                            }
                            .show()
                    }
                }
            }
            else -> binding.root.showSnackbar(R.string.unknown_error, context)
        }
    }

    /**
     * Handles the submit response. Invalid-attribute messages are applied first, whether or not an
     * error is set. Any non-null error keeps the form open. Only a null error saves the user info
     * and closes the activity with RESULT_OK and a success extra of true.
     */
    private fun onAddResult(
        binding: ContactFormBinding,
        context: Context,
        result: NetworkResourceResult<AddParcelChangeResultBody>?
    ) {
        when {
            result == null -> Unit
            result.isSuccess -> {
                val data = result.data

                if (data != null) {
                    data.invalidAttributes?.let { showValidationErrors(it) }
                    val error = data.error
                    if (error != null) {
                        // Only an unavailable change gets extra feedback here
                        when (error) {
                            // Codes mapped to Unit, and any code not listed at all, add no
                            // feedback beyond the field errors already shown.
                            AddParcelChangeErrors.INVALID_ATTRIBUTES.code -> Unit

                            AddParcelChangeErrors.UNAVAILABLE.code ->
                                binding.root.showSnackbar(
                                    R.string.unavailable_error_message,
                                    context
                                )

                            AddParcelChangeValidationErrors.INVALID_FORMAT.code -> Unit

                            AddParcelChangeValidationErrors.INVALID_VALUE.code -> Unit

                            AddParcelChangeValidationErrors.REQUIRED.code -> Unit
                        }
                    } else {
                        // This persists the values that captureInputs stored when submit was
                        // pressed.
                        saveUserInfo()
                        val intent = Intent()
                        intent.putExtra("success", true)
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
                }
            }
            else -> binding.root.showSnackbar(R.string.unknown_error, context)
        }
    }

    /**
     * Only ever sets views VISIBLE and never hides them, so repeated calls accumulate.
     * recipientZip reveals extraGroup and buttonGroup, and recipientCity reveals extraGroup and
     * nameGroup. secondLabel appears if any recipient attribute exists, and labelText if any
     * contact attribute exists.
     */
    private fun showRecipientFields(data: GetParcelChangeAttributesResultBody) {

        if(data.recipientName != null || data.recipientOrganization != null || data.recipientStreet != null || data.recipientZip != null || data.recipientCity != null) binding?.secondLabel?.visibility = View.VISIBLE

        if(data.contactPhone != null || data.contactEmail != null) binding?.labelText?.visibility = View.VISIBLE

        if(data.recipientName != null) binding?.phoneLayout?.visibility = View.VISIBLE
        if(data.recipientOrganization != null) binding?.addressLayout?.visibility = View.VISIBLE
        if(data.recipientStreet != null) binding?.codeLayout?.visibility = View.VISIBLE
        if(data.recipientZip != null) {
            binding?.extraGroup?.visibility = View.VISIBLE
            binding?.buttonGroup?.visibility = View.VISIBLE
        }
        if(data.recipientCity != null) {
            binding?.extraGroup?.visibility = View.VISIBLE
            binding?.nameGroup?.visibility = View.VISIBLE
        }
        val contactPhone = data.contactPhone
        if(contactPhone != null) {
            binding?.cityLayout?.visibility = View.VISIBLE
            // The hint is read from cityInput but set on cityLayout: a hint H becomes "H" followed
            // by a space and the optional suffix.
            if(contactPhone.optional == true) binding?.cityLayout?.hint = "${binding?.cityInput?.hint} ${getString(R.string.optional_suffix)}"
        }
        if(data.contactEmail != null) binding?.emailLayout?.visibility = View.VISIBLE
    }

    /**
     * Each non-null attribute puts its message on the layout of the input holding that value: zip
     * on noteLayout, city on nameLayout and phone on cityLayout, matching showUserInfo and
     * captureInputs. The focus listeners and observeRefresh clear these errors again.
     */
    private fun showValidationErrors(invalidAttributes: AddParcelChangeAttributesResultBody) {
        invalidAttributes.recipientName?.let { binding?.phoneLayout?.error = errorMessageFor(it) }
        invalidAttributes.recipientOrganization?.let { binding?.addressLayout?.error = errorMessageFor(it) }
        invalidAttributes.recipientStreet?.let { binding?.codeLayout?.error = errorMessageFor(it) }
        invalidAttributes.recipientZip?.let { binding?.noteLayout?.error = errorMessageFor(it) }
        invalidAttributes.recipientCity?.let { binding?.nameLayout?.error = errorMessageFor(it) }
        invalidAttributes.contactPhone?.let { binding?.cityLayout?.error = errorMessageFor(it) }
        invalidAttributes.contactEmail?.let { binding?.emailLayout?.error = errorMessageFor(it) }
    }

    /**
     * Maps the server's validation codes to messages. Any unrecognised code falls back to the
     * generic validation title.
     */
    private fun errorMessageFor(code: String): String = when (code) {
        "required" -> getString(R.string.validation_required)
        "invalid_format" -> getString(R.string.validation_invalid_format)
        "invalid_value" -> getString(R.string.validation_invalid_value)
        else -> getString(R.string.validation_error_title)
    }

    /**
     * Makes all seven inputs read-only; setupView calls this only in the confirmed path.
     */
    private fun disableInputs(){
        binding?.phoneInput?.isEnabled = false
        binding?.addressInput?.isEnabled = false
        binding?.codeInput?.isEnabled = false
        binding?.noteInput?.isEnabled = false
        binding?.nameInput?.isEnabled = false
        binding?.emailInput?.isEnabled = false
        binding?.cityInput?.isEnabled = false

    }

    /**
     * Writes the seven shared fields into the inputs, so it must follow loadUserInfo.
     */
    private fun showUserInfo(){
        binding?.phoneInput?.setText(name)
        binding?.addressInput?.setText(organization)
        binding?.codeInput?.setText(street)
        binding?.noteInput?.setText(zip)
        binding?.nameInput?.setText(city)
        binding?.emailInput?.setText(mail)
        binding?.cityInput?.setText(phone)
    }

    /**
     * In the confirmed view, the inputs are filled from handler values rather than from
     * preferences. handler.email goes into firstLabel, and submit is hidden so nothing can be sent
     * again. Only five of the input layouts are made visible here, although all seven inputs
     * receive text.
     */
    private fun showDetails() {

        binding?.secondLabel?.visibility = View.VISIBLE
        binding?.phoneInput?.setText(handler.surname)
        binding?.addressInput?.setText(handler.addressLine)
        binding?.codeInput?.setText(handler.city)
        binding?.noteInput?.setText(handler.zip)
        binding?.nameInput?.setText(handler.note)
        binding?.emailInput?.setText(handler.company)
        binding?.cityInput?.setText(handler.phone)
        binding?.phoneLayout?.visibility = View.VISIBLE
        binding?.addressLayout?.visibility = View.VISIBLE
        binding?.labelText?.visibility = View.VISIBLE
        binding?.emailLayout?.visibility = View.VISIBLE
        binding?.cityLayout?.visibility = View.VISIBLE
        binding?.firstLabel?.text = handler.email
        binding?.submitButton?.visibility = View.GONE
        handler.price?.also {
            if(it.toDouble() == 0.0){
                binding?.hintText?.text =
                    context?.resources?.getString(R.string.free)
                binding?.errorText?.visibility = View.GONE
            } else
                binding?.hintText?.text = String.format("%s €", it)

        }
    }

    /**
     * All observers for this owner are removed first, so a repeated setupView does not stack
     * duplicate observers on refreshData.
     */
    private fun observeRefresh() {
        handler.refreshData.removeObservers(viewLifecycleOwner)
        handler.refreshData.observe(viewLifecycleOwner) {
            val country = handler.country
            val identifier = handler.identifier
            val street = handler.street

            // post defers the focus request until work already queued on the view has run.
            binding?.codeInput?.post {
                binding?.codeInput?.requestFocus()
            }

            // Only non-null handler values overwrite an input, and each one also clears that
            // field's error. A null value leaves both the input and its error untouched.
            if (country != null) {
                binding?.codeInput?.setText(country)
                binding?.codeLayout?.error = null
            }
            if (identifier != null) {
                binding?.nameInput?.setText(identifier)
                binding?.nameLayout?.error = null
            }
            if (street != null) {
                binding?.noteInput?.setText(street)
                binding?.noteLayout?.error = null
            }
        }
    }

    /**
     * The error is cleared on any focus change, gaining or losing, so a server message disappears
     * once the user moves into or out of the field.
     */
    private fun attachFocusListeners() {

        binding?.phoneInput?.setOnFocusChangeListener { _, _ ->
            binding?.phoneLayout?.error = null
        }
        binding?.addressInput?.setOnFocusChangeListener { _, _ ->
            binding?.addressLayout?.error = null
        }
        binding?.codeInput?.setOnFocusChangeListener { _, _ ->
            binding?.codeLayout?.error = null
        }
        binding?.noteInput?.setOnFocusChangeListener { _, _ ->
            binding?.noteLayout?.error = null
        }
        binding?.nameInput?.setOnFocusChangeListener { _, _ ->
            binding?.nameLayout?.error = null
        }
        binding?.cityInput?.setOnFocusChangeListener { _, _ ->
            binding?.cityLayout?.error = null
        }
        binding?.emailInput?.setOnFocusChangeListener { _, _ ->
            binding?.emailLayout?.error = null
        }
    }

    /**
     * Null or empty input text becomes "", so after a submit all seven fields are non-null and
     * saveUserInfo writes every key. phoneInput maps to name, addressInput to organization,
     * codeInput to street, nameInput to city, noteInput to zip, emailInput to mail and cityInput
     * to phone.
     */
    private fun captureInputs() {
        name = if (binding?.phoneInput?.text.isNullOrEmpty()) {
            ""
        } else {
            binding?.phoneInput?.text.toString()
        }
        organization = if (binding?.addressInput?.text.isNullOrEmpty()) {
            ""
        } else {
            binding?.addressInput?.text.toString()
        }
        street = if (binding?.codeInput?.text.isNullOrEmpty()) {
            ""
        } else {
            binding?.codeInput?.text.toString()
        }
        city = if (binding?.nameInput?.text.isNullOrEmpty()) {
            ""
        } else {
            binding?.nameInput?.text.toString()
        }
        zip = if (binding?.noteInput?.text.isNullOrEmpty()) {
            ""
        } else {
            binding?.noteInput?.text.toString()
        }
        mail = if (binding?.emailInput?.text.isNullOrEmpty()) {
            ""
        } else {
            binding?.emailInput?.text.toString()
        }
        phone = if (binding?.cityInput?.text.isNullOrEmpty()) {
            ""
        } else {
            binding?.cityInput?.text.toString()
        }
    }

    /**
     * Overwrites all seven fields with whatever getStringPreference returns for each UserInfoKeys
     * key.
     */
    private fun loadUserInfo(context: Context) {
        name = getStringPreference(UserInfoKeys.NAME.key, context)
        organization = getStringPreference(UserInfoKeys.ORGANIZATION.key, context)
        street = getStringPreference(UserInfoKeys.STREET.key, context)
        zip = getStringPreference(UserInfoKeys.ZIP.key, context)
        city = getStringPreference(UserInfoKeys.CITY.key, context)
        mail = getStringPreference(UserInfoKeys.MAIL.key, context)
        phone = getStringPreference(UserInfoKeys.PHONE.key, context)
    }

    /**
     * Null fields are skipped, leaving their stored keys unchanged, and nothing is written while
     * the fragment has no context.
     */
    private fun saveUserInfo() {
        context?.let { ctx ->
            name?.let {
                putStringPreference(UserInfoKeys.NAME.key, it, ctx)
            }
            organization?.let {
                putStringPreference(UserInfoKeys.ORGANIZATION.key, it, ctx)
            }
            street?.let {
                putStringPreference(UserInfoKeys.STREET.key, it, ctx)
            }
            city?.let {
                putStringPreference(UserInfoKeys.CITY.key, it, ctx)
            }
            zip?.let {
                putStringPreference(UserInfoKeys.ZIP.key, it, ctx)
            }
            mail?.let {
                putStringPreference(UserInfoKeys.MAIL.key, it, ctx)
            }
            phone?.let {
                putStringPreference(UserInfoKeys.PHONE.key, it, ctx)
            }
        }
    }
}
