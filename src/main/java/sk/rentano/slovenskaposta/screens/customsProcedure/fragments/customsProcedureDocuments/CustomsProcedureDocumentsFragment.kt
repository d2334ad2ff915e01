/*
 * Shows the documents step of the customs procedure as one list whose rows are rebuilt from the
 * shared procedure LiveData in handler.customsProcedure. Removing a document, choosing insurance
 * and continuing all write into that procedure and post it back, and the observer then rebuilds
 * every row from it. The customer note works differently: edits go only to CustomerNoteViewModel
 * and are copied into the procedure when the continue button passes the required-documents check.
 * The adapter reports row events to this fragment, so those callbacks arrive in the overrides
 * below.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureDocuments

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.customernote.CustomerNoteViewModel
import customsprocedure.rows.CustomsProcedureAdapter
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import customsprocedure.rows.CustomsProcedureHandler
import app.ui.binding.ListScreenBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.CustomsProcedure
import sk.rentano.slovenskaposta.data.models.Document
import sk.rentano.slovenskaposta.data.resultBodies.DocKind
import sk.rentano.slovenskaposta.data.resultBodies.GoodsKind
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogType
import sk.rentano.slovenskaposta.helpers.CustomsProcedureUtils.findDocRule
import sk.rentano.slovenskaposta.helpers.CustomsProcedureUtils.hasRequiredDocuments
import sk.rentano.slovenskaposta.helpers.CustomsProcedureUtils.matchesPostageDefault
import sk.rentano.slovenskaposta.helpers.CustomsProcedureUtils.predicateHasDocKind
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.input.InputView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInsuranceView.CustomsProcedureInsuranceType
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInsuranceView.Insurance
import sk.rentano.slovenskaposta.widgets.documents.DocumentView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class CustomsProcedureDocumentsFragment :
    BaseFragment<ListScreenBinding, CustomerNoteViewModel, CustomsProcedureDocumentsView>(), ToolbarView.ToolbarListener, CustomsProcedureHandler {
    /**
     * Created with this fragment as its handler, so document, insurance, input and button events
     * from rows come back to the overrides below.
     */
    private val adapter: CustomsProcedureAdapter = CustomsProcedureAdapter(this)

    override val viewModel: CustomerNoteViewModel by viewModels {
        CustomerNoteViewModel.Factory(this)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) = ListScreenBinding.inflate(layoutInflater)

    /**
     * Seeds the view model with the note stored in the current procedure (null when there is no
     * procedure or properties) before observing, so the input row built from
     * viewModel.getCustomerNote() starts with that note.
     */
    override fun setupView(binding: ListScreenBinding, context: Context) {
        binding.toolbar.setConfiguration(ToolbarView.ToolbarConfiguration(ToolbarView.ToolbarType.CUSTOMS_PROCEDURE, this))
        binding.list.adapter = adapter
        val cp = handler.customsProcedure.value
        val note = cp?.properties?.customerNote
        viewModel.setCustomerNote(note)
        observeProcedure()
    }

    private fun observeProcedure() {
        val data = handler.customsProcedure

        // Each emitted procedure, including every postValue made by the handlers below, rebuilds
        // the full row list.
        data.observe(viewLifecycleOwner) {
            buildItems(it)
        }
    }

    /**
     * Rows come out in a fixed order: the title, one document row for each kind the matching rule
     * allows (mandate, affidavit, invoice, payment), an 8 space, the note input, the insurance
     * subtitle and choice when matchesPostageDefault holds, then a 32 space, the continue button
     * and a 16 space. For example, a rule that allows only invoices and payments, with no
     * insurance section, gives eight rows: title, invoice, payment, space, input, space, button,
     * space.
     */
    private fun buildItems(procedure: CustomsProcedure) {
        val items = mutableListOf<CustomsProcedureAdapter.CustomsProcedureRow>()

        items.add(CustomsProcedureRow.TitleRow(R.string.customer_note_title))

        // A kind missing from the documents map becomes an empty list, so a permitted kind still
        // gets a row with no documents. toMutableList makes a new list, so the rows hold copies
        // and not the procedure's own lists.
        val mandates = procedure.documents[DocKind.MANDATE]?.toMutableList() ?: mutableListOf()
        val affidavits = procedure.documents[DocKind.AFFIDAVIT]?.toMutableList() ?: mutableListOf()
        val invoices = procedure.documents[DocKind.INVOICE]?.toMutableList() ?: mutableListOf()
        val payments = procedure.documents[DocKind.PAYMENT]?.toMutableList() ?: mutableListOf()

        // The rule is chosen by the goods kind in the procedure's properties; predicateHasDocKind
        // then decides, for each kind, whether its row appears.
        val rule = findDocRule(procedure.rules, GoodsKind.getGoodsKindByType(procedure.properties?.goodsKind))
        if (predicateHasDocKind(rule, DocKind.MANDATE)) {
            items.add(CustomsProcedureRow.DocumentRow(DocumentView.DocumentType.MANDATE, mandates))
        }
        if (predicateHasDocKind(rule, DocKind.AFFIDAVIT)) {
            items.add(CustomsProcedureRow.DocumentRow(DocumentView.DocumentType.AFFIDAVIT, affidavits))
        }
        if (predicateHasDocKind(rule, DocKind.INVOICE)) {
            items.add(CustomsProcedureRow.DocumentRow(DocumentView.DocumentType.INVOICE, invoices))
        }
        if (predicateHasDocKind(rule, DocKind.PAYMENT)) {
            items.add(CustomsProcedureRow.DocumentRow(DocumentView.DocumentType.PAYMENT, payments))
        }

        items.add(CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_8))

        // The note comes from the view model, not the procedure, so text that is typed but not yet
        // saved by continue survives each rebuild.
        items.add(CustomsProcedureRow.InputRow(viewModel.getCustomerNote(), R.string.customer_note_hint, InputView.InputFieldType.MULTILINE))

        if (matchesPostageDefault(procedure)) {
            items.add(CustomsProcedureRow.SubtitleRow(R.string.customs_procedure_insurance_subtitle))
            // A missing postage default counts as insured
            val selected = CustomsProcedureInsuranceType.fromBoolean(procedure.properties?.postageDefault ?: true)
            // Both options are offered in this order every time; only the selected one depends on
            // the procedure.
            items.add(
                CustomsProcedureRow.InsuranceRow(
                    listOf(Insurance(CustomsProcedureInsuranceType.INSURANCE), Insurance(CustomsProcedureInsuranceType.NO_INSURANCE)), Insurance(selected)
                )
            )
        }
        items.add(CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_32))
        items.add(CustomsProcedureRow.ButtonRow(ButtonView.ButtonType.CONTINUE_SP_BLUE))
        items.add(CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_16))
        adapter.replaceItems(items)
    }

    override fun onBackClick() {
        handler.goBack()
    }

    /**
     * Only the view model is updated here. The procedure receives the note when continue succeeds,
     * so typing triggers no rebuild.
     */
    override fun onInputChanged(note: String) {
        viewModel.setCustomerNote(note)
    }

    /**
     * Falls back to a new CustomsProcedure when the LiveData holds no value. When properties is
     * null nothing is stored, but the procedure is still posted, which rebuilds the list.
     * postValue delivers on the main thread later, so the rows do not change within this call.
     */
    override fun onInsuranceSelected(insurance: Insurance) {
        val cp = handler.customsProcedure.value ?: CustomsProcedure()
        val properties = cp.properties
        properties?.postageDefault = CustomsProcedureInsuranceType.isInsurance(insurance.type)
        handler.customsProcedure.postValue(cp)
    }

    /**
     * Removes the tapped document from the list for its kind, doing nothing when that kind has no
     * list or the list lacks the document, then posts the procedure. Because buildItems copies the
     * lists, the visible rows change only after the resulting rebuild.
     */
    override fun onDocumentSelected(document: Document) {
        val cp = handler.customsProcedure.value ?: CustomsProcedure()
        cp.documents[document.docKind]?.remove(document)
        handler.customsProcedure.postValue(cp)
    }

    override fun onDocumentKindSelected(docKind: DocKind) {
        handler.selectDocKind(docKind)
    }

    /**
     * Only the continue button is handled. When the required documents are present, the view
     * model's note is written into properties (skipped when they are null), the procedure is
     * posted, and handler refreshes the documents. Otherwise an ALL_DOCUMENTS info dialog is shown
     * with no title and nothing is saved.
     */
    override fun onButtonClicked(type: ButtonView.ButtonType) {
        when (type) {
            ButtonView.ButtonType.CONTINUE_SP_BLUE -> {
                val cp = handler.customsProcedure.value ?: CustomsProcedure()
                if (hasRequiredDocuments(cp)) {
                    val properties = cp.properties
                    properties?.customerNote = viewModel.getCustomerNote()
                    handler.customsProcedure.postValue(cp)
                    handler.refreshDocuments()
                } else {
                    handler.showInfoDialogFromCustomsProcedureDocumentsFragment(InfoDialogType.ALL_DOCUMENTS, null)
                }
            }

            else -> {}
        }
    }
}
