/*
 * Runs a reclamation form screen. It binds form widgets from the attributes the handler holds and
 * from the per-field errors in ReclamationViewModel, and writes user edits back through the widget
 * listener callbacks. setupView prepares the refund dropdown, binds once, then starts a validate
 * request flagged as the initial one; if that result reports ok, the form is bound again. The send
 * button runs validation again, and showValidationErrors copies each returned field error into
 * viewModel.error. It then either sends the attributes with attachments from the activity-scoped
 * DocumentsViewModel, or shows a form alert and rebinds. Progress and outcome are posted to
 * handler.overlayProgressAction, which also decides whether back navigation is allowed.
 */
package sk.rentano.slovenskaposta.screens.reclamation.fragments.reclamation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.ui.binding.FormBinding2
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.Document
import sk.rentano.slovenskaposta.data.payloads.RefundTo
import sk.rentano.slovenskaposta.data.payloads.SendReclamationPayload
import sk.rentano.slovenskaposta.data.payloads.ValidateReclamationPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DocKind
import sk.rentano.slovenskaposta.data.resultBodies.SendReclamationResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ValidateReclamationResultBody
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.dialogs.overlayProgressAlert.OverlayProgressDialogAction
import sk.rentano.slovenskaposta.helpers.formatDecimal
import sk.rentano.slovenskaposta.helpers.ShipmentErrorMessages.getDecimalErrorMessage
import sk.rentano.slovenskaposta.helpers.ResourceHelper.getErrorMessage
import sk.rentano.slovenskaposta.helpers.ResourceHelper.getLocalizedNames
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.helpers.parseDecimal
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.dropDown.ExposedDropdownInputView
import sk.rentano.slovenskaposta.widgets.common.input.LabelDecimalInputView
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView
import sk.rentano.slovenskaposta.widgets.consent.ConsentView
import sk.rentano.slovenskaposta.widgets.documents.DocumentView
import sk.rentano.slovenskaposta.widgets.reclamation.ReclamationTitleView
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSendRequestLoadingView.LoadingMode
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import app.viewmodel.forms.DocumentsViewModel
import app.viewmodel.forms.ReclamationViewModel

/**
 * Implements every widget listener the form uses, so each widget reports back to this fragment.
 * Changes are pushed into the handler's attributes or the view model's error state; a redraw
 * happens only where bindViews is called explicitly.
 */
class ReclamationFragment :
    BaseFragment<FormBinding2, ReclamationViewModel, ReclamationView>(),
    ToolbarView.ToolbarListener,
    LabelInputView.LabelInputListener,
    LabelDecimalInputView.LabelDecimalInputListener,
    ExposedDropdownInputView.ExposedDropdownInputListener,
    DocumentView.DocumentListener,
    ConsentView.ConsentListener,
    ButtonView.ButtonListener {

    // VIEW MODELS
    override val viewModel: ReclamationViewModel by viewModels { createViewModelFactory() }
    /**
     * Scoped to the activity, so the document list is shared beyond this fragment. bindViews
     * observes it to redraw the document widget, and sendReclamation reads its current value as
     * the attachments.
     */
    private val sharedViewModel: DocumentsViewModel by activityViewModels { createSharedViewModelFactory() }
    /**
     * Read lazily when the view model factory is first needed; it supplies ephShipmentId and
     * agenda to ReclamationViewModel.
     */
    private val navArgs: ReclamationFragmentArgs by navArgs()

    // REQUESTS
    private var validateRequest: NetworkBoundResource<NetworkResourceResult<ValidateReclamationResultBody>, ValidateReclamationPayload>? = null
    /**
     * Each validate or send call replaces the stored request with a fresh one from the view model,
     * so only the latest request is kept and observed here.
     */
    private var sendRequest: NetworkBoundResource<NetworkResourceResult<SendReclamationResultBody>, SendReclamationPayload>? = null

    // DROPDOWN OPTIONS
    private val refundOptions = mutableListOf<ExposedDropdownInputView.DropDownItem>()

    // HELPERS
    private fun createViewModelFactory() = ReclamationViewModel.ReclamationViewModelFactory(
        this,
        ephShipmentId = navArgs.parameters.ephShipmentId,
        agenda = navArgs.parameters.agenda
    )
    private fun createSharedViewModelFactory() = DocumentsViewModel.DocumentsViewModelFactory(this)
    /**
     * The result observer is attached before load starts, and onViewCreated travels with it. It
     * lets onValidateResult choose between a plain rebind (initial call from setupView) and the
     * full error check with a possible send (button press).
     */
    private fun validateReclamation(onViewCreated: Boolean = false) {
        validateRequest = viewModel.validateReclamation()
        observeValidateResult(onViewCreated)

        // Attributes are read when the call runs, so the payload includes every edit already
        // written back by onValueChanged, onDropDownItemSelected and onConsentChanged.
        val reclamationAttributes = handler.getReclamationAttributes()
        validateRequest?.load(ValidateReclamationPayload(reclamationAttributes))
    }

    /**
     * Reached only from showValidationErrors when every check passed and the LOADING overlay
     * action has been posted.
     */
    private fun sendReclamation() {
        sendRequest = viewModel.sendReclamation()
        observeSendResult()

        val reclamationAttributes = handler.getReclamationAttributes()

        // if refund to none then other fields are useless
        if (reclamationAttributes.refundTo == RefundTo.NONE.jsonName) {
            // Only the copy being sent is cleared here, so an amount or IBAN typed before
            // switching to NONE does not travel with the payload.
            reclamationAttributes.refundAmount = null
            reclamationAttributes.refundAccount = null
        }

        sendRequest?.load(
            SendReclamationPayload(
                attributes = reclamationAttributes,
                attachments = sharedViewModel.documents.value ?: emptyList()
            )
        )
    }

    // BINDING
    private fun bindViews() = binding?.run {
        // bindViews does nothing when binding is null or the fragment has no context. Otherwise it
        // rebuilds every widget configuration from the current attributes and viewModel.error,
        // which is why it is called again after a dropdown change or a validation result.
        val context = context ?: return@run

        val reclamationAttributes = handler.getReclamationAttributes()
        // May be null until the handler holds attribute info. Every maxLength below is then passed
        // as null.
        val reclamationAttributesInfo = handler.getAttributesInfo()
        val parcelAddress = handler.getParcelAddress()

        thirdTitleView.configuration = ReclamationTitleView.ReclamationTitleConfiguration(title = viewModel.agenda.text)

        thirdLabelInput.configuration = LabelInputView.LabelInputConfiguration(
            labelInputField = LabelInputField.RECLAMATION_DESCRIPTION_DEFICIENCY,
            value = reclamationAttributes.description,
            error = viewModel.error.description.error,
            maxLength = reclamationAttributesInfo?.description?.max,
            listener = this@ReclamationFragment
        )

        // The representation section appears only when the parcel address has a non-empty
        // organization; a null address or an empty organization hides both the title and the
        // input.
        val showOrganization = !parcelAddress?.organization.isNullOrEmpty()
        representedTitleRTV.visibility = if (showOrganization) View.VISIBLE else View.GONE
        representedLIV.visibility = if (showOrganization) View.VISIBLE else View.GONE

        representedTitleRTV.configuration = ReclamationTitleView.ReclamationTitleConfiguration(title = context.getString(R.string.reclamation_organization_name))
        representedLIV.configuration = LabelInputView.LabelInputConfiguration(
            labelInputField = LabelInputField.RECLAMATION_IN_REPRESENTATION,
            value = reclamationAttributes.represented,
            error = viewModel.error.represented.error,
            maxLength = reclamationAttributesInfo?.represented?.max,
            listener = this@ReclamationFragment
        )

        titleView.configuration = ReclamationTitleView.ReclamationTitleConfiguration(title = context.getString(R.string.reclamation_payment_compensation))
        dropdownInputView.configuration = ExposedDropdownInputView.ExposedDropdownInputConfiguration(
            inputType = ExposedDropdownInputView.InputFieldType.RECLAMATION_PAYMENT_COMPENSATION,
            listItems = refundOptions,
            fieldItem = viewModel.refundTo,
            error = viewModel.error.refundTo.error,
            dropDownHeight = ExposedDropdownInputView.DropDownHeight.HEIGHT_WRAP,
            listener = this@ReclamationFragment
        )

        // Amount and IBAN are visible only when refundTo equals the SENDER json name. Any other
        // choice hides them, and for NONE sendReclamation also drops their values.
        val refundValueSelected = reclamationAttributes.refundTo == RefundTo.SENDER.jsonName
        amountLDIV.visibility = if (refundValueSelected) View.VISIBLE else View.GONE
        ibanLIV.visibility = if (refundValueSelected) View.VISIBLE else View.GONE

        // The stored decimal is shown through formatDecimal, and onValueChanged turns typed text
        // back into a decimal with parseDecimal.
        amountLDIV.configuration = LabelDecimalInputView.LabelDecimalInputConfiguration(
            labelInputField = LabelInputField.RECLAMATION_AMOUNT,
            value = reclamationAttributes.refundAmount?.let { formatDecimal(it) },
            error = viewModel.error.refundAmount.error,
            listener = this@ReclamationFragment
        )
        ibanLIV.configuration = LabelInputView.LabelInputConfiguration(
            labelInputField = LabelInputField.RECLAMATION_IBAN,
            value = reclamationAttributes.refundAccount,
            error = viewModel.error.refundAccount.error,
            maxLength = reclamationAttributesInfo?.refundAccount?.max,
            listener = this@ReclamationFragment
        )

        secondTitleView.configuration = ReclamationTitleView.ReclamationTitleConfiguration(title = context.getString(R.string.reclamation_first_mail_info))
        firstLabelInput.configuration = LabelInputView.LabelInputConfiguration(
            labelInputField = LabelInputField.RECLAMATION_DESCRIPTION,
            value = reclamationAttributes.contentDescription,
            error = viewModel.error.contentDescription.error,
            maxLength = reclamationAttributesInfo?.contentDescription?.max,
            listener = this@ReclamationFragment
        )
        secondLabelInput.configuration = LabelInputView.LabelInputConfiguration(
            labelInputField = LabelInputField.RECLAMATION_QUANTITY,
            value = reclamationAttributes.contentQuantity,
            error = viewModel.error.contentQuantity.error,
            maxLength = reclamationAttributesInfo?.contentQuantity?.max,
            listener = this@ReclamationFragment
        )

        // bindViews runs many times, so earlier observers are removed first; without this each
        // rebind would add another observer and rebuild the document widget once per copy.
        sharedViewModel.documents.removeObservers(viewLifecycleOwner)
        sharedViewModel.documents.observe(viewLifecycleOwner) { documents ->
            val documentsSelected = documents.size
            // The attachment error shows only while the count is below attachmentsMinCount, which
            // showValidationErrors sets from the server. With a minimum of 2, one document shows
            // the stored error and two or more show none.
            val error = if (documentsSelected < viewModel.error.attachmentsMinCount) {
                viewModel.error.attachments.error
            } else {
                null
            }

            val attachments = handler.getAttachments()
            val hints = attachments?.hints

            documentView.configuration = DocumentView.DocumentConfiguration(
                type = DocumentView.DocumentType.RECLAMATION,
                documents = documents,
                error = error,
                hints = if (!hints.isNullOrEmpty()) getLocalizedNames(hints) else null,
                listener = this@ReclamationFragment
            )
        }

        val consents = arrayListOf<ConsentView.Consent>()
        // The CN18 consent is offered only when the attribute info contains a formNumberCN18
        // entry. The general reclamation consent is always added, after it.
        if (reclamationAttributesInfo?.formNumberCN18 != null) {
            consents.add(ConsentView.Consent(ConsentView.ConsentType.CONSENT_RECLAMATION_CN18, reclamationAttributes.formNumberCN18, viewModel.error.consentCN18))
        }
        consents.add(ConsentView.Consent(ConsentView.ConsentType.CONSENT_RECLAMATION, viewModel.isConsent, viewModel.error.consent))
        consentView.setConfiguration(ConsentView.ConsentConfiguration(consents, this@ReclamationFragment))

        buttonView.configuration = ButtonView.ButtonConfiguration(ButtonView.ButtonType.SEND_RECLAMATION, listener = this@ReclamationFragment)
    }

    /**
     * Must run before bindViews, which passes refundOptions and viewModel.refundTo to the
     * dropdown. The current selection comes from the stored refundTo through findByJsonName. The
     * option list is cleared and refilled from all RefundTo values in declaration order, so
     * repeated setup does not duplicate entries, and the same list instance stays referenced by
     * the dropdown.
     */
    private fun setupRefundDropdown(context: Context) {
        val reclamationAttributes = handler.getReclamationAttributes()
        val refundEnum = RefundTo.findByJsonName(reclamationAttributes.refundTo)
        viewModel.refundTo = ExposedDropdownInputView.DropDownStringItem(id = refundEnum.index, value = refundEnum.jsonName, label = context.getString(refundEnum.text))

        refundOptions.clear()
        refundOptions += RefundTo.values().map {
            ExposedDropdownInputView.DropDownStringItem(
                id = it.index,
                value = it.jsonName,
                label = context.getString(it.text)
            )
        }
    }

    // OBSERVERS (REQUESTS LISTENERS)
    private fun observeValidateResult(onViewCreated: Boolean) {
        // observeOnce is bound to viewLifecycleOwner, so the callback is tied to the fragment's
        // view rather than the fragment itself.
        validateRequest?.result?.observeOnce(viewLifecycleOwner) { result -> onValidateResult(result, onViewCreated) }
    }

    private fun onValidateResult(result: NetworkResourceResult<ValidateReclamationResultBody>, onViewCreated: Boolean) {
        // Unsuccessful results and results without a body return here before showValidationResult
        // is reached, and no overlay action is posted.
        if (!result.isSuccess) return
        val validateReclamationResult = result.data ?: return

        handler.showValidationResult(validateReclamationResult)

        // When ok is false nothing happens after showValidationResult. When ok is true, the
        // initial call only rebinds, while a button-triggered call goes on to
        // showValidationErrors, which decides between sending and showing errors.
        if (validateReclamationResult.ok) {
            if (onViewCreated) {
                bindViews()
            } else {
                showValidationErrors(validateReclamationResult)
            }
        }
    }

    private fun observeSendResult() {
        sendRequest?.result?.observeOnce(viewLifecycleOwner) { result -> onSendResult(result) }
    }

    /**
     * Success needs both a successful network result and a body whose ok is true; a failed call, a
     * missing body or ok false all post the ERROR mode. Only the success action carries
     * ephShipmentId.
     */
    private fun onSendResult(result: NetworkResourceResult<SendReclamationResultBody>) = result.let {
        if (it.isSuccess && it.data?.ok == true) {
            handler.overlayProgressAction.postValue(
                OverlayProgressDialogAction(LoadingMode.SUCCESS, CustomAlertDialogType.RECLAMATION_FAILED, viewModel.ephShipmentId)
            )
        } else {
            handler.overlayProgressAction.postValue(
                OverlayProgressDialogAction(LoadingMode.ERROR, CustomAlertDialogType.RECLAMATION_FAILED)
            )
        }
    }

    /**
     * Every error field is overwritten on each run, so an error fixed since the last attempt is
     * cleared, and any remaining error sets inputsValid false. For example, an IBAN error alone
     * still blocks sending and leads to the form alert and a rebind.
     */
    private fun showValidationErrors(validateReclamationResult: ValidateReclamationResultBody) {
        val error = viewModel.error
        val attributesInfo = validateReclamationResult.attributesInfo
        val attachments = validateReclamationResult.attachments

        var inputsValid = true

        // DESCRIPTION
        val descriptionInfo = attributesInfo?.description?.error
        if (descriptionInfo == null) {
            error.description = ErrorField(null)
        } else {
            inputsValid = false
            error.description = ErrorField(getErrorMessage(descriptionInfo))
        }

        // IN REPRESENTATION
        val representedInfo = attributesInfo?.represented?.error
        if (representedInfo == null) {
            error.represented = ErrorField(null)
        } else {
            inputsValid = false
            error.represented = ErrorField(getErrorMessage(representedInfo))
        }

        // ORGANIZATION
        val organizationIdInfo = attributesInfo?.organizationId?.error
        if (organizationIdInfo == null) {
            error.organizationId = ErrorField(null)
        } else {
            inputsValid = false
            error.organizationId = ErrorField(getErrorMessage(organizationIdInfo))
        }

        // REFUND TO
        val refundToInfo = attributesInfo?.refundTo?.error
        if (refundToInfo == null) {
            error.refundTo = ErrorField(null)
        } else {
            inputsValid = false
            error.refundTo = ErrorField(getErrorMessage(refundToInfo))
        }

        // REFUND AMOUNT
        val refundAmountInfo = attributesInfo?.refundAmount
        // Only the error is tested here, but the whole refund amount info is passed on, so
        // getDecimalErrorMessage receives the full info object rather than just the error value.
        if (refundAmountInfo?.error == null) {
            error.refundAmount = ErrorField(null)
        } else {
            inputsValid = false
            error.refundAmount = ErrorField(getDecimalErrorMessage(refundAmountInfo))
        }

        // REFUND ACCOUNT
        val refundAccountInfo = attributesInfo?.refundAccount?.error
        if (refundAccountInfo == null) {
            error.refundAccount = ErrorField(null)
        } else {
            inputsValid = false
            error.refundAccount = ErrorField(getErrorMessage(refundAccountInfo))
        }

        // CONTENT DESCRIPTION
        val contentDescriptionInfo = attributesInfo?.contentDescription?.error
        if (contentDescriptionInfo == null) {
            error.contentDescription = ErrorField(null)
        } else {
            inputsValid = false
            error.contentDescription = ErrorField(getErrorMessage(contentDescriptionInfo))
        }

        // CONTENT QUANTITY
        val contentQuantityInfo = attributesInfo?.contentQuantity?.error
        if (contentQuantityInfo == null) {
            error.contentQuantity = ErrorField(null)
        } else {
            inputsValid = false
            error.contentQuantity = ErrorField(getErrorMessage(contentQuantityInfo))
        }

        // CONSENT
        if (!viewModel.isConsent) {
            // This check is local: the general consent lives only in the view model and is never
            // part of the attributes sent to the server.
            error.consent = ErrorField(context?.getString(R.string.reclamation_consent_error))
            inputsValid = false
        } else {
            error.consent = ErrorField(null)
        }

        // CONSENT CN18
        val formNumberCN18Info = attributesInfo?.formNumberCN18?.error
        if (formNumberCN18Info == null) {
            error.consentCN18 = ErrorField(null)
        } else {
            inputsValid = false
            error.consentCN18 = ErrorField(getErrorMessage(formNumberCN18Info))
        }

        // ATTACHMENTS
        val documentsSize = sharedViewModel.documents.value?.size ?: 0
        // A missing attachments section from the server means a minimum of 0, so any document
        // count passes. With a minimum of 1 and no documents, the attachment error is set.
        val minCount = attachments?.minCount ?: 0
        // Stored so the documents observer in bindViews can recompute the attachment error each
        // time the document list changes, without another validation.
        error.attachmentsMinCount = minCount
        if (documentsSize < minCount) {
            error.attachments = ErrorField(context?.getString(R.string.reclamation_attachments_error))
            inputsValid = false
        } else {
            error.attachments = ErrorField(null)
        }

        viewModel.error = error

        // LOADING is posted before the request starts. onBackPressedAction checks that mode, so
        // back navigation stays blocked while the send is in progress.
        if (inputsValid) {
            handler.showSubmitSuccess()
            handler.overlayProgressAction.postValue(
                OverlayProgressDialogAction(LoadingMode.LOADING, CustomAlertDialogType.RECLAMATION_FAILED)
            )
            sendReclamation()
        } else {
            handler.showCustomAlert(CustomAlertDialogType.FORM_ERROR, null)
            bindViews()
        }
    }

    // BASE ACTIONS
    override fun onBackClick() = onBackPressedAction()

    fun onBackPressedAction() {
        // Back is ignored only while the overlay mode is LOADING; a null value or any other mode
        // passes the action on to the handler.
        if (handler.overlayProgressAction.value?.mode != LoadingMode.LOADING) {
            handler.onBackPressedAction()
        }
    }

    // INPUT FIELD CHANGED LISTENERS
    override fun onFocusLost() {}

    override fun onFieldChanged(labelInputField: LabelInputField) {}

    override fun onDropDownItemSelected(item: ExposedDropdownInputView.DropDownItem) {
        // The equality guard skips work when the same item is picked again. A real change is
        // written into the attributes and triggers a full rebind, so the amount and IBAN fields
        // appear or disappear.
        if (viewModel.refundTo != item) {
            viewModel.refundTo = item

            val attributes = handler.getReclamationAttributes()
            attributes.refundTo = RefundTo.findByIndex(item.id).jsonName
            handler.setReclamationAttributes(attributes)
            bindViews()
        }
    }

    /**
     * Each keystroke result is written straight back to the handler without a rebind, so shown
     * errors stay until the next validation or clear. Only the amount is converted, through
     * parseDecimal; the other fields are stored as plain strings, and fields not listed are
     * ignored.
     */
    override fun onValueChanged(labelInputField: LabelInputField, value: String?) {
        val attributes = handler.getReclamationAttributes()
        when (labelInputField) {
            LabelInputField.RECLAMATION_DESCRIPTION_DEFICIENCY -> attributes.description = value
            LabelInputField.RECLAMATION_IN_REPRESENTATION -> attributes.represented = value
            LabelInputField.RECLAMATION_AMOUNT -> attributes.refundAmount = value.parseDecimal()
            LabelInputField.RECLAMATION_IBAN -> attributes.refundAccount = value
            LabelInputField.RECLAMATION_DESCRIPTION -> attributes.contentDescription = value
            LabelInputField.RECLAMATION_QUANTITY -> attributes.contentQuantity = value
            else -> {}
        }
        handler.setReclamationAttributes(attributes)
    }

    /**
     * Only the stored error for that field is reset, and no rebind happens here, so the cleared
     * state shows up on the next bindViews.
     */
    override fun onFieldCleared(labelInputField: LabelInputField) {
        val error = viewModel.error
        when (labelInputField) {
            LabelInputField.RECLAMATION_DESCRIPTION_DEFICIENCY -> error.description = ErrorField(null)
            LabelInputField.RECLAMATION_IN_REPRESENTATION -> error.represented = ErrorField(null)
            LabelInputField.RECLAMATION_AMOUNT -> error.refundAmount = ErrorField(null)
            LabelInputField.RECLAMATION_IBAN -> error.refundAccount = ErrorField(null)
            LabelInputField.RECLAMATION_DESCRIPTION -> error.contentDescription = ErrorField(null)
            LabelInputField.RECLAMATION_QUANTITY -> error.contentQuantity = ErrorField(null)
            else -> {}
        }
        viewModel.error = error
    }

    // INPUT FIELD PRESSED LISTENERS
    override fun onDocKindClick(docKind: DocKind) {
        handler.selectDocKind(docKind)
    }

    /**
     * A click on an attached document is handled as a removal request, passed to the handler.
     */
    override fun onDocumentClick(document: Document) {
        handler.removeDocument(document)
    }

    override fun onButtonClick(buttonType: ButtonView.ButtonType) {
        when (buttonType) {
            // The send button never sends directly; it starts a validation whose result goes
            // through showValidationErrors before any send.
            ButtonView.ButtonType.SEND_RECLAMATION -> validateReclamation()
            else -> {}
        }
    }

    /**
     * The general consent is kept only in the view model, while the CN18 choice is written into
     * the attributes and is sent with the payload.
     */
    override fun onConsentChanged(consent: ConsentView.Consent) {
        when (consent.type) {
            ConsentView.ConsentType.CONSENT_RECLAMATION -> viewModel.isConsent = consent.selected
            ConsentView.ConsentType.CONSENT_RECLAMATION_CN18 -> {
                val attributes = handler.getReclamationAttributes()
                attributes.formNumberCN18 = consent.selected
                handler.setReclamationAttributes(attributes)
            }

            else -> {}
        }
    }

    // BINDING
    override fun inflateBinding(inflater: LayoutInflater) = FormBinding2.inflate(inflater)

    /**
     * The order matters: the toolbar and dropdown are set up first, then bindViews shows the form
     * from the stored attributes, and only then does the initial validation start.
     */
    override fun setupView(binding: FormBinding2, context: Context) {
        binding.toolbarView.configuration = ToolbarView.ToolbarConfiguration(ToolbarView.ToolbarType.RECLAMATION, listener = this)
        setupRefundDropdown(context)
        bindViews()
        validateReclamation(onViewCreated = true)
    }
}
