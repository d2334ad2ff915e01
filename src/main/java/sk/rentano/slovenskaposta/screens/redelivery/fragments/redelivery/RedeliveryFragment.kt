/*
 * Drives a form screen for changing how a shipment is delivered. It loads the allowed days, time
 * slots, required fields and price, lets the user pick a day and slot and edit contact and address
 * fields, and then submits the change. setupView wires everything: it picks the change type from
 * handler flags, creates the load and submit resources from handler.shipmentId and observes their
 * results, then either loads the form or, in read-only mode, fills it from handler values and
 * disables it. The load result builds the calendar grid with generateLabels and row trimming, and
 * fills the slot list, visible fields and price. Day and slot taps come back through the
 * DayHandler and DeliverySlotHandler callbacks and are kept until submit; a successful submit
 * saves the collected inputs and finishes the activity with RESULT_OK.
 */
package sk.rentano.slovenskaposta.screens.redelivery.fragments.redelivery

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.delivery.slots.DayAdapter
import app.delivery.slots.DayHandler
import app.delivery.slots.DeliverySlotAdapter
import app.delivery.slots.DeliverySlotHandler
import app.parcelchange.ParcelChangeViewModel
import app.ui.binding.FormScreenBinding2
import androidutil.hideKeyboard
import com.google.android.material.snackbar.Snackbar
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.OpeningHoursDaysEnum
import sk.rentano.slovenskaposta.data.models.ParcelChange
import sk.rentano.slovenskaposta.data.models.UserInfoKeys.CITY
import sk.rentano.slovenskaposta.data.models.UserInfoKeys.MAIL
import sk.rentano.slovenskaposta.data.models.UserInfoKeys.NAME
import sk.rentano.slovenskaposta.data.models.UserInfoKeys.ORGANIZATION
import sk.rentano.slovenskaposta.data.models.UserInfoKeys.PHONE
import sk.rentano.slovenskaposta.data.models.UserInfoKeys.STREET
import sk.rentano.slovenskaposta.data.models.UserInfoKeys.ZIP
import sk.rentano.slovenskaposta.data.payloads.AddParcelChangeAttributes
import sk.rentano.slovenskaposta.data.payloads.AddParcelChangePayload
import sk.rentano.slovenskaposta.data.payloads.GetParcelChangePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeAttributesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeErrors
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeValidationErrors
import sk.rentano.slovenskaposta.data.resultBodies.DeliverySlotResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeAttributesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeErrors
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeResultBody
import sk.rentano.slovenskaposta.helpers.DateUtils
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.DensityKt.dpToPx
import java.util.Calendar
import java.util.Locale

/**
 * Acts as both DayHandler and DeliverySlotHandler, so the calendar adapter and the slot adapter
 * report taps back into this fragment's selection state.
 */
class RedeliveryFragment:
    BaseFragment<FormScreenBinding2, ParcelChangeViewModel, RedeliveryView>(), DayHandler,
    DeliverySlotHandler {
    /**
     * The view model is built through its own factory, which receives this fragment; both
     * resources below come from it.
     */
    override val viewModel by viewModels<ParcelChangeViewModel> {  ParcelChangeViewModel.ParcelChangeViewModelFactory(this)}
    /**
     * Created in setupView only when handler.shipmentId is set. It is loaded at start, and again
     * from the slot-unavailable dialog, each time with the current parcelChangeType.
     */
    private var getParcelChangeResource: NetworkBoundResource<NetworkResourceResult<GetParcelChangeResultBody>, GetParcelChangePayload>? = null

    /**
     * Submits the change; its observer saves the inputs and finishes the activity on success, or
     * marks field errors.
     */
    private var addParcelChangeResource: NetworkBoundResource<NetworkResourceResult<AddParcelChangeResultBody>, AddParcelChangePayload>? = null

    /**
     * The seven form values from name through phone are shared state: loadSavedInputs fills them
     * from preferences, collectInputs copies them from the inputs before submit, and saveInputs
     * writes them back after a successful submit.
     */
    private var name: String? = null
    private var organization: String? = null
    private var street: String? = null
    private var city: String? = null
    private var zip: String? = null
    private var mail: String? = null
    private var phone: String? = null
    /**
     * Position of today within the week, set as a side effect of generateLabels and passed to
     * DayAdapter; it stays 0 until labels are generated.
     */
    private var selectedDayId: Int = 0
    /**
     * The day cell that is currently highlighted, kept so the next tap can reset its colour and
     * background.
     */
    private var prevSelectedDay: TextView? = null
    /**
     * Null until a day is tapped; after that, one three-element array is reused for every later
     * tap and sent with the payload.
     */
    private var selectedDate: IntArray? = null
    /**
     * Null until a slot is tapped. A null here at submit makes a server slot error show as a
     * required-field note.
     */
    private var selectedSlotId: String? = null
    /**
     * Created with the fragment and reused across reloads; setItems replaces its rows.
     */
    private val adapter = DeliverySlotAdapter(this)
    /**
     * Stays REPEAT unless setupView switches it; it is sent with both the load payload and the
     * submit payload.
     */
    private var parcelChangeType = ParcelChange.REPEAT.code

    /**
     * The order of steps matters: the change type is chosen before either resource is loaded with
     * it, and both observers are attached before load is called.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setupView(binding: FormScreenBinding2, context: Context) {
        with(binding) {
            // Returning false leaves the touch unconsumed, so the field's normal touch handling
            // still runs, while ACTION_UP also opens address autocomplete with the current text.
            sixthInput.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    handler.openAddressAutocomplete(sixthInput.text.toString())
                }
                false
            }

            // Old observers on this owner are removed first, so running setup again does not stack
            // duplicate handlers.
            handler.refreshData.removeObservers(viewLifecycleOwner)
            // handler.street, city and zip are read into country, identifier and selectedZip. Each
            // non-null value fills its field and clears that field's error, and a null one leaves
            // the field as it was. Focus is requested in a posted call, which runs after pending
            // UI work.
            handler.refreshData.observe(viewLifecycleOwner, FunctionObserver {
                val country = handler.street
                val identifier = handler.city
                val selectedZip = handler.zip
                binding.sixthInput.post {
                    binding.sixthInput.requestFocus()
                }
                if (country != null) {
                    binding.sixthInput.setText(country)
                    binding.sixthInputLayout.error = null
                }
                if (identifier != null) {
                    binding.seventhInput.setText(identifier)
                    binding.seventhInputLayout.error = null
                }
                if (selectedZip != null) {
                    binding.zipInput.setText(selectedZip)
                    binding.zipInputLayout.error = null
                }
            })

            // Any focus change, gained or lost, clears that field's error, so a server error
            // disappears once the user touches the field.
            thirdInput.setOnFocusChangeListener { _, _ -> binding.thirdInputLayout.error = null }
            fourthInput.setOnFocusChangeListener { _, _ -> binding.fourthInputLayout.error = null }
            sixthInput.setOnFocusChangeListener { _, _ -> binding.sixthInputLayout.error = null }
            seventhInput.setOnFocusChangeListener { _, _ -> binding.seventhInputLayout.error = null }
            zipInput.setOnFocusChangeListener { _, _ -> binding.zipInputLayout.error = null }
            phoneInput.setOnFocusChangeListener { _, _ -> binding.phoneInputLayout.error = null }
            secondInput.setOnFocusChangeListener { _, _ -> binding.secondInputLayout.error = null }

            // Both flags are checked in order. If both are true, CHANGE_TIME and its helper text
            // win because they are applied last.
            if (handler.isChangeDayAction == true) {
                parcelChangeType = ParcelChange.CHANGE_DAY.code
                helperText.text = getString(R.string.shipment_change_helper_text_address_error)
            }
            if (handler.isChangeTimeAction == true) {
                parcelChangeType = ParcelChange.CHANGE_TIME.code
                helperText.text = getString(R.string.shipment_change_helper_text_date_error)
            }

            // When handler.shipmentId is null, neither resource is created, so the initial load and
            // submit do nothing.
            handler.shipmentId?.let { requestId ->
                getParcelChangeResource = viewModel.getParcelChange(requestId)
                addParcelChangeResource = viewModel.addParcelChange(requestId)

                // On success with no error code, the calendar, slot list, footer and hint are
                // hidden, and then only the parts the attributes carry are shown. An UNAVAILABLE
                // code shows a dialog whose OK calls handler.refresh(). Other error codes show
                // nothing, and a failed request shows the snackbar.
                getParcelChangeResource?.result?.observe(viewLifecycleOwner, FunctionObserver { networkResourceResult ->
                    networkResourceResult?.also {
                        if (it.isSuccess) {
                            it.data?.also { body ->
                                if (body.error == null) {

                                    sectionBlock.root.visibility = View.GONE
                                    itemList.visibility = View.GONE
                                    footerText.visibility = View.GONE

                                    hintText.visibility = View.GONE
                                    body.attributes?.also { attributes ->
                                        attributes.deliveryAt?.also {
                                            // labels holds 56 "day.month." strings, which make
                                            // eight rows of seven starting on the first day of the
                                            // current week.
                                            val labels: ArrayList<String> = generateLabels()
                                            var skippedRows = 0
                                            // Each allowed date is read from its last two numbers
                                            // as day and month, in the same format as the labels;
                                            // a date ending in 3, 14 gives "14.3.".
                                            val allowedDates = it.dates?.map { date ->
                                                "${date.last()}.${date[date.size - 2]}."
                                            }

                                            // Drop every week row after the first one that has no allowed day
                                            if (allowedDates != null) {
                                                // Row 0 is always kept; any later row without an
                                                // allowed label is removed, even one between rows
                                                // that are kept. Earlier removals shift rows up, so
                                                // row i now starts at 7*(i-skippedRows). Example: if
                                                // row 2 was dropped, row 3 starts at 7*(3-1) = 14.
                                                for (i in 0..7) {
                                                    val previousEndIndex = 7*(i-skippedRows)
                                                    val startIndex = previousEndIndex
                                                    val endIndex = previousEndIndex
                                                    val endIndex2 = previousEndIndex + 6

                                                    val labelsSubList = labels.subList(startIndex, endIndex2 + 1)
                                                    val selected = labelsSubList.any { lbl -> allowedDates.contains(lbl) }

                                                    if (i != 0 && !selected) {
                                                        // Removing from the highest index down keeps the
                                                        // lower indices of the row valid while the row is
                                                        // cut.
                                                        for (t in endIndex2 downTo endIndex) {
                                                            labels.removeAt(t)
                                                        }
                                                        skippedRows++
                                                    }
                                                }
                                            }

                                            sectionBlock.root.visibility = View.VISIBLE
                                            val layoutParams = sectionBlock.root.layoutParams
                                            // Each remaining row gets 48 dp, plus 32 dp in total;
                                            // with 5 rows skipped this gives (8-5)*48+32 = 176 dp.
                                            layoutParams.height = dpToPx((8 - skippedRows) * 48 + 32)
                                            sectionBlock.root.layoutParams = layoutParams
                                            hintText.visibility = View.VISIBLE

                                            // The grid gets the trimmed labels, today's position
                                            // and the raw dates. It is set only when dates is
                                            // non-null, although the block is shown either way.
                                            it.dates?.also { dates ->
                                                sectionBlock.gridView.adapter = DayAdapter(labels, this@RedeliveryFragment, selectedDayId, dates)
                                            }
                                        }
                                    }
                                    body.attributes?.also { attributes ->
                                        attributes.deliverySlot?.also { deliverySlot ->
                                            if (deliverySlot.slots?.none { it.available } == true) {
                                                showNoSlotsDialog(itemList.context)
                                            }

                                            deliverySlot.slots?.also { slots ->
                                                itemList.visibility = View.VISIBLE
                                                with(itemList) {
                                                    adapter = this@RedeliveryFragment.adapter
                                                    layoutManager = LinearLayoutManager(itemList.context)
                                                }
                                                // The footer shows the day label of the first slot
                                                // only.
                                                slots.firstOrNull()?.also { slot ->
                                                    footerText.visibility = View.VISIBLE
                                                    footerText.text = DateUtils.getOpeningDayLabel(footerText.context, slot.date)
                                                }
                                                adapter.setItems(slots.map {
                                                    DeliverySlotAdapter.SlotAdapterItem.DeliverySlotItem(it)
                                                })
                                            }
                                        }
                                    }
                                    body.attributes?.also { attributes ->
                                        showAttributeFields(attributes)
                                    }
                                    // Values saved after the last successful submit are loaded
                                    // into the fields and written into the inputs, replacing
                                    // whatever was typed.
                                    loadSavedInputs(context)
                                    fillInputs()

                                    // showPrice hides the price for null and shows the free text
                                    // for 0.0; picking a slot later replaces this price with the
                                    // slot's own.
                                    showPrice(body.price.amount)
                                } else if (body.error == GetParcelChangeErrors.UNAVAILABLE.code) {
                                    AlertDialog.Builder(context)
                                        .setTitle(context.getString(R.string.shipment_change_something_went_wrong))
                                        .setMessage(context.getString(R.string.shipment_change_service_unavailable))
                                        .setPositiveButton(context.getString(android.R.string.ok)) { dialog, _ ->
                                            dialog.dismiss()
                                            handler.refresh()
                                        }
                                        .show()
                                }
                            }
                        } else {
                            showError(R.string.shipment_change_request_failed)
                        }
                    }
                })

                // On success, the collected inputs are saved and the activity finishes with
                // RESULT_OK and a success extra. INVALID_ATTRIBUTES marks fields through
                // showValidationErrors and UNAVAILABLE shows a snackbar. Other error codes show
                // nothing, and a failed request shows the snackbar.
                addParcelChangeResource?.result?.observe(viewLifecycleOwner, FunctionObserver { networkResourceResult ->
                    networkResourceResult?.also {
                        if (it.isSuccess) {
                            it.data?.also { body ->
                                if (body.error == null) {
                                    saveInputs()
                                    Intent().also {
                                        it.putExtra("success", true)
                                        activity?.setResult(Activity.RESULT_OK, it)
                                        activity?.finish()
                                    }
                                } else if (body.error == AddParcelChangeErrors.INVALID_ATTRIBUTES.code) {
                                    body.invalidAttributes?.also { attributes ->
                                        showValidationErrors(attributes)
                                    }
                                } else if (body.error == AddParcelChangeErrors.UNAVAILABLE.code) {
                                    showError(R.string.shipment_change_service_unavailable)
                                }
                            }
                        } else {
                            showError(R.string.shipment_change_request_failed)
                        }
                    }
                })
            }

            submitButton.setOnClickListener {
                // collectInputs runs first so that name and organization are current and
                // saveInputs later stores what was submitted.
                collectInputs()

                // Mail and phone are read straight from the inputs. selectedDate and
                // selectedSlotId are whatever the last taps set, and either may be null.
                val attr = AddParcelChangeAttributes(
                    name,
                    organization,
                    null,
                    null,
                    null,
                    secondInput.text.toString(),
                    phoneInput.text.toString(),
                    null,
                    selectedDate?.toTypedArray(),
                    selectedSlotId
                )

                val payload = AddParcelChangePayload(parcelChangeType, attr)

                // Results arrive through the addParcelChangeResource observer.
                addParcelChangeResource?.load(payload)
            }
            // Closing ends the activity with RESULT_CANCELED.
            icon.setOnClickListener {
                Intent().also {
                    it.putExtra("cancelled", false)
                    activity?.setResult(Activity.RESULT_CANCELED, it)
                    activity?.finish()
                }
            }

            // The flag is compared strictly, so a null isReadOnlyMode neither loads the form nor
            // switches it to read-only.
            if (handler.isReadOnlyMode == false) {
                getParcelChangeResource?.load(GetParcelChangePayload(parcelChangeType))
            }

            if (handler.isReadOnlyMode == true) {
                disableInputs()
                showDetails()

                thirdInput.postDelayed({ thirdInput.hideKeyboard(context) }, 400)
            }
        }
    }

    /**
     * Copies each input into its field. A missing binding or empty text gives "", so after this
     * call no field is null and saveInputs writes all seven.
     */
    private fun collectInputs() {
        name = if (!binding?.thirdInput?.text.isNullOrEmpty()) binding?.thirdInput?.text.toString() else ""
        organization = if (!binding?.fourthInput?.text.isNullOrEmpty()) binding?.fourthInput?.text.toString() else ""
        street = if (!binding?.sixthInput?.text.isNullOrEmpty()) binding?.sixthInput?.text.toString() else ""
        city = if (!binding?.seventhInput?.text.isNullOrEmpty()) binding?.seventhInput?.text.toString() else ""
        zip = if (!binding?.zipInput?.text.isNullOrEmpty()) binding?.zipInput?.text.toString() else ""
        mail = if (!binding?.secondInput?.text.isNullOrEmpty()) binding?.secondInput?.text.toString() else ""
        phone = if (!binding?.phoneInput?.text.isNullOrEmpty()) binding?.phoneInput?.text.toString() else ""
    }

    private fun showDetails() {

        binding?.errorText?.visibility = View.VISIBLE

        binding?.thirdInput?.setText(handler.readOnlyName)
        binding?.fourthInput?.setText(handler.readOnlyOrganization)
        binding?.sixthInput?.setText(handler.readOnlyStreet)
        binding?.seventhInput?.setText(handler.readOnlyCity)
        binding?.zipInput?.setText(handler.readOnlyZip)
        binding?.secondInput?.setText(handler.readOnlyMail)
        binding?.phoneInput?.setText(handler.readOnlyPhone)

        handler.readOnlyDeliverySlot?.also {
            binding?.redeliveryNoteText?.text = it
            binding?.redeliveryNoteText?.visibility = View.VISIBLE
        }
        handler.readOnlyDeliveryAt?.also {
            binding?.deliveryDateText?.text = it
            binding?.deliveryDateText?.visibility = View.VISIBLE
        }

        binding?.thirdInputLayout?.visibility = View.VISIBLE
        binding?.fourthInputLayout?.visibility = View.VISIBLE
        binding?.labelText?.visibility = View.VISIBLE

        binding?.secondInputLayout?.visibility = View.VISIBLE
        binding?.phoneInputLayout?.visibility = View.VISIBLE

        binding?.sectionBlock?.root?.visibility = View.GONE
        binding?.itemList?.visibility = View.GONE
        binding?.hintText?.visibility = View.GONE
        binding?.submitButton?.visibility = View.GONE

        handler.readOnlyPrice?.also {
            showPrice(it.toDouble())
        }
    }

    /**
     * Handles three cases. Exactly 0.0 shows the free string without the caption, null hides both,
     * and any other amount is shown with a euro sign and the caption, so 3.5 gives "3.5 €".
     */
    private fun showPrice(amount: Double?) {
        when (amount) {
            0.0 -> {
                binding?.summaryText?.visibility = View.VISIBLE
                binding?.summaryText?.text = context?.resources?.getString(R.string.free)
                binding?.captionText?.visibility = View.GONE
            }
            null -> {
                binding?.summaryText?.visibility = View.GONE
                binding?.captionText?.visibility = View.GONE
            }
            else -> {
                binding?.summaryText?.visibility = View.VISIBLE
                binding?.summaryText?.text = String.format("%s €", amount.toString())
                binding?.captionText?.visibility = View.VISIBLE
            }
        }
    }

    private fun disableInputs() {
        binding?.thirdInput?.isEnabled = false
        binding?.fourthInput?.isEnabled = false
        binding?.sixthInput?.isEnabled = false
        binding?.seventhInput?.isEnabled = false
        binding?.zipInput?.isEnabled = false
        binding?.secondInput?.isEnabled = false
        binding?.phoneInput?.isEnabled = false
    }


    /**
     * Each attribute present in the response reveals its field. errorText is shown when any
     * recipient attribute is present, and labelText when any contact attribute is. Zip and city
     * share zipCityRow, so either one reveals the row but only its own container.
     */
    private fun showAttributeFields(attributes: GetParcelChangeAttributesResultBody) {
        if (
            attributes.recipientName != null ||
            attributes.recipientOrganization != null ||
            attributes.recipientStreet != null ||
            attributes.recipientZip != null ||
            attributes.recipientCity != null
        ) {
            binding?.errorText?.visibility = View.VISIBLE
        }

        if (attributes.contactPhone != null || attributes.contactEmail != null) {
            binding?.labelText?.visibility = View.VISIBLE
        }

        attributes.recipientName?.also {
            binding?.thirdInputLayout?.visibility = View.VISIBLE
        }
        attributes.recipientOrganization?.also {
            binding?.fourthInputLayout?.visibility = View.VISIBLE
        }
        attributes.recipientStreet?.also {
            binding?.sixthInputLayout?.visibility = View.VISIBLE
        }
        attributes.recipientZip?.also {
            binding?.zipCityRow?.visibility = View.VISIBLE
            binding?.zipContainer?.visibility = View.VISIBLE
        }
        attributes.recipientCity?.also {
            binding?.zipCityRow?.visibility = View.VISIBLE
            binding?.cityContainer?.visibility = View.VISIBLE
        }
        attributes.contactPhone?.also { contactPhone ->
            binding?.phoneInputLayout?.visibility = View.VISIBLE
            // For an optional phone, the optional suffix is added to the input's hint, and the
            // result is set on the layout.
            if (contactPhone.optional == true) {
                binding?.phoneInputLayout?.hint = "${binding?.phoneInput?.hint} ${getString(R.string.optional)}"
            }
        }
        attributes.contactEmail?.also {
            binding?.secondInputLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Maps each non-null error code to its field through errorMessage; fields without a code keep
     * their current error. A deliveryAt error goes to titleText, which onDaySelected hides again.
     */
    private fun showValidationErrors(attributes: AddParcelChangeAttributesResultBody) {
        if (attributes.recipientName != null) {
            binding?.thirdInputLayout?.error = errorMessage(attributes.recipientName)
        }
        if (attributes.recipientOrganization != null) {
            binding?.fourthInputLayout?.error = errorMessage(attributes.recipientOrganization)
        }
        if (attributes.recipientStreet != null) {
            binding?.sixthInputLayout?.error = errorMessage(attributes.recipientStreet)
        }
        if (attributes.recipientZip != null) {
            binding?.zipInputLayout?.error = errorMessage(attributes.recipientZip)
        }
        if (attributes.recipientCity != null) {
            binding?.seventhInputLayout?.error = errorMessage(attributes.recipientCity)
        }
        if (attributes.contactPhone != null) {
            binding?.phoneInputLayout?.error = errorMessage(attributes.contactPhone)
        }
        if (attributes.contactEmail != null) {
            binding?.secondInputLayout?.error = errorMessage(attributes.contactEmail)
        }
        if (attributes.deliveryAt != null) {
            binding?.titleText?.visibility = View.VISIBLE
            binding?.titleText?.text = errorMessage(attributes.deliveryAt)
        }
        // A slot error with nothing selected is shown as a required field. With a slot selected, a
        // dialog says the slot is unavailable, and its OK reloads the form so the slot list is
        // fetched again.
        if (attributes.deliverySlot != null) {
            if (selectedSlotId == null) {
                binding?.noteText?.text = errorMessage(AddParcelChangeValidationErrors.REQUIRED.code)
                binding?.noteText?.visibility = View.VISIBLE
            } else {
                context?.also {ctx ->
                    AlertDialog.Builder(ctx)
                        .setTitle(ctx.getString(R.string.shipment_change_delivery_slot_unavailable_title))
                        .setMessage(ctx.getString(R.string.shipment_change_delivery_slot_unavailable))
                        .setPositiveButton(ctx.getString(android.R.string.ok)) { dialog, _ ->
                            dialog.dismiss()
                            getParcelChangeResource?.load(GetParcelChangePayload(parcelChangeType))
                        }
                        .show()
                }
            }
        }
    }

    /**
     * Unknown codes fall back to the generic something-went-wrong text.
     */
    private fun errorMessage(error: String) =
        when (error) {
            AddParcelChangeValidationErrors.REQUIRED.code -> getString(R.string.shipment_change_field_required)
            AddParcelChangeValidationErrors.INVALID_FORMAT.code -> getString(R.string.shipment_change_invalid_format)
            AddParcelChangeValidationErrors.INVALID_VALUE.code -> getString(R.string.shipment_change_invalid_value)
            else -> getString(R.string.shipment_change_something_went_wrong)
        }

    /**
     * Shows an indefinite snackbar anchored on zipCityRow that stays until OK is tapped. The empty
     * text passed to make is replaced by setText with the resource, and nothing is shown when
     * binding is null.
     */
    private fun showError(message: Int) {
        binding?.let {
            Snackbar.make(
                it.zipCityRow,
                "",
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                setAction(android.R.string.ok) {
                    dismiss()
                }
                setText(message)
                this@RedeliveryFragment.context?.also {
                    setActionTextColor(ContextCompat.getColor(it, R.color.green))
                }
            }.show()
        }
    }

    /**
     * Writes only the non-null fields, each under its UserInfoKeys key, and does nothing without a
     * context.
     */
    private fun saveInputs() {
        context?.also {
            name?.also { name -> PreferenceHelper.putStringPreference(NAME.key, name, it) }
            organization?.also { organization -> PreferenceHelper.putStringPreference(ORGANIZATION.key, organization, it) }
            street?.also { street -> PreferenceHelper.putStringPreference(STREET.key, street, it) }
            city?.also { city -> PreferenceHelper.putStringPreference(CITY.key, city, it) }
            zip?.also { zip -> PreferenceHelper.putStringPreference(ZIP.key, zip, it) }
            mail?.also { mail -> PreferenceHelper.putStringPreference(MAIL.key, mail, it) }
            phone?.also { phone -> PreferenceHelper.putStringPreference(PHONE.key, phone, it) }
        }
    }

    /**
     * Reads the same keys that saveInputs writes, so the next form load starts from the last
     * submitted values.
     */
    private fun loadSavedInputs(context: Context) {
        name = PreferenceHelper.getStringPreference(NAME.key, context)
        organization = PreferenceHelper.getStringPreference(ORGANIZATION.key, context)
        street = PreferenceHelper.getStringPreference(STREET.key, context)
        city = PreferenceHelper.getStringPreference(CITY.key, context)
        zip = PreferenceHelper.getStringPreference(ZIP.key, context)
        mail = PreferenceHelper.getStringPreference(MAIL.key, context)
        phone = PreferenceHelper.getStringPreference(PHONE.key, context)
    }

    private fun fillInputs() {
        binding?.thirdInput?.setText(name)
        binding?.fourthInput?.setText(organization)
        binding?.sixthInput?.setText(street)
        binding?.seventhInput?.setText(city)
        binding?.zipInput?.setText(zip)
        binding?.secondInput?.setText(mail)
        binding?.phoneInput?.setText(phone)
    }

    /**
     * Today's day name, uppercased, is looked up in OpeningHoursDaysEnum, and its ordinal is the
     * number of days to step back to reach the start of the week. Example: ordinal 2 on the 10th
     * of a month starts the labels on the 8th and runs 56 days from there. The month is
     * incremented because Calendar months start at 0.
     */
    private fun generateLabels(): ArrayList<String> {
        val labels = ArrayList<String>()
        val calendar = Calendar.getInstance()

        val todayName = DateUtils.getDayOfWeekName(calendar).uppercase(Locale.getDefault())
        selectedDayId = OpeningHoursDaysEnum.valueOf(todayName).ordinal
        calendar.add(Calendar.DATE, -selectedDayId)

        for (i in 0..55) {
            labels.add(calendar.get(Calendar.DAY_OF_MONTH).toString() + "." + (calendar.get(Calendar.MONTH) + 1) + ".")
            calendar.add(Calendar.DATE, 1)
        }
        return labels
    }

    /**
     * Resets the previous cell's colour and background, stores the first three numbers of the
     * tapped day in selectedDate, hides any date error in titleText and highlights the new cell.
     * day must hold at least three values.
     */
    override fun onDaySelected(date: TextView, day: ArrayList<Int>) {

        prevSelectedDay?.also {
            context?.also { context ->
                it.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            it.background = null
        }

        if (selectedDate == null) {
            selectedDate = IntArray(3)
        }

        selectedDate?.set(0, day[0])
        selectedDate?.set(1, day[1])
        selectedDate?.set(2, day[2])

        if (binding?.titleText?.visibility == View.VISIBLE) binding?.titleText?.visibility = View.GONE

        date.setTextColor(ContextCompat.getColor(date.context, R.color.green))
        date.background = ContextCompat.getDrawable(date.context, R.drawable.timeslot_selected)
        prevSelectedDay = date
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) = FormScreenBinding2.inflate(layoutInflater)

    /**
     * Exposes the current slot selection through DeliverySlotHandler; it is null before any slot
     * is tapped.
     */
    override fun getSelectedSlotId(): String? {
        return selectedSlotId
    }

    /**
     * Stores the slot id, replaces the price with the slot's own, redraws every row so the adapter
     * can read getSelectedSlotId again, enables submit and hides the slot-required note.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onSlotSelected(timeslot: DeliverySlotResultBody, position: Int) {
        selectedSlotId = timeslot.id
        showPrice(timeslot.price.amount)
        binding?.itemList?.adapter?.notifyDataSetChanged()
        binding?.submitButton?.isEnabled = true
        binding?.noteText?.visibility = View.GONE
    }

    /**
     * Shows a message only; OK just closes the dialog.
     */
    private fun showNoSlotsDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.shipment_change_no_slots_title))
            .setMessage(context.getString(R.string.shipment_change_no_slots_text))
            .setPositiveButton(context.getString(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }
}
