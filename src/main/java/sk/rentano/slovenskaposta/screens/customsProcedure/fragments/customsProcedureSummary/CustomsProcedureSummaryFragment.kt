/*
 * Shows a read-only summary of a customs procedure as a list of rows and lets the user submit it.
 * The handler's customsProcedure LiveData is observed once the view is set up, and each emission
 * rebuilds the whole row list and replaces the adapter contents. The send button first checks the
 * consents. It then creates a submit task from the view model and loads it with a payload built
 * from the same procedure. submitCustomsProcedure then shows a progress dialog and turns the
 * single result into an info dialog. The verified email from the arguments goes into the view
 * model before observation starts, so the first build can show it.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureSummary

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.ui.binding.RecyclerScreenBinding
import customs.CustomsProcedureViewModel
import customsprocedure.rows.CustomsProcedureAdapter
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import customsprocedure.rows.CustomsProcedureHandler
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.CustomsProcedure
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedureData
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DocKind
import sk.rentano.slovenskaposta.data.resultBodies.EckStatus
import sk.rentano.slovenskaposta.data.resultBodies.GoodsKind
import sk.rentano.slovenskaposta.data.resultBodies.SubmitCustomsProcedureResultBody
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogType
import sk.rentano.slovenskaposta.dialogs.progress.ProgressDialogType
import sk.rentano.slovenskaposta.helpers.CustomsProcedureUtils
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class CustomsProcedureSummaryFragment : BaseFragment<RecyclerScreenBinding, CustomsProcedureViewModel, CustomsProcedureSummaryView>(),
    ToolbarView.ToolbarListener,
    CustomsProcedureHandler
{
    // Resolved lazily from the fragment's arguments through the generated args class, which throws
    // if a required key is missing or null.
    private val args: CustomsProcedureSummaryFragmentArgs by navArgs()
    // The adapter gets this fragment as its CustomsProcedureHandler, so its rows call back into
    // this fragment.
    private val adapter = CustomsProcedureAdapter(this)
    // The factory takes shipmentId and requestId from the navigation arguments. viewModels creates
    // the instance on first access and keeps it for the fragment.
    override val viewModel: CustomsProcedureViewModel by viewModels {
        CustomsProcedureViewModel.CustomsProcedureViewModelFactory(
            this,
            shipmentId = args.shipmentId,
            requestId = args.requestId,
        )
    }
    // Holds the submit task of the latest send. It stays null until the first send, so the
    // observer code in submitCustomsProcedure is skipped when nothing has been sent.
    private var submitRequest: NetworkBoundResource<NetworkResourceResult<SubmitCustomsProcedureResultBody>, SubmitCustomsProcedurePayload>? = null

    private fun observeCustomsProcedure() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // a fresh build when a new view observes again.
        handler.customsProcedure.observe(viewLifecycleOwner) {
            buildRows(it)
        }
    }

    // Rows follow a fixed order, and each optional row is left out when its data is absent. For
    // example, a procedure with no category, no properties and no documents, and no email in the
    // view model, gives 12 rows: the title, subtitle_1, and a fixed tail of ten spacer, button,
    // delimiter, subtitle and consent rows.
    private fun buildRows(procedure: CustomsProcedure) {
        val rows = mutableListOf<CustomsProcedureRow>()

        rows += CustomsProcedureRow.TitleRow(
            textResId = R.string.data_check,
        )

        procedure.shipmentCategory?.let { category ->
            val value = PostaApplication.resources?.parcelCategories?.get(category)
            rows += CustomsProcedureRow.SubtitleRow(
                text = value?.currentText ?: "",
            )
        }

        procedure.properties?.let {
            // The package row is labelled with the procedure number supplied by the handler.
            rows += CustomsProcedureRow.PackageRow(
                customsProcedure = it,
                label = handler.procedureNumber,
            )
        }

        rows += CustomsProcedureRow.SubtitleRow(
            textResId = R.string.customs_subtitle_1,
        )
        // A goods kind type that matches no GoodsKind gives null, and then the row is omitted. The
        // when has no else, so its branches cover every GoodsKind case, and a new case needs a
        // branch here.
        GoodsKind.getGoodsKindByType(procedure.properties?.goodsKind)?.let { goodsKindItem ->
            val goodsKindTextResId = when (goodsKindItem) {
                GoodsKind.COMMERCIAL_LV -> R.string.package_goods_kind_export
                GoodsKind.COMMERCIAL -> R.string.package_goods_kind_sale
                GoodsKind.NON_COMMERCIAL -> R.string.package_goods_kind_gift
            }
            // When the fragment is detached, context is null and the row shows an empty value.
            val goodsKindText = context?.getString(goodsKindTextResId) ?: ""
            rows += CustomsProcedureRow.PackageInfoRow(
                number = R.string.package_goods_kind,
                values = mutableListOf(goodsKindText),
            )
        }
        // The postage row needs both this check and a non-null postageDefault. The value true
        // shows the sender text, and false shows the company text.
        if (CustomsProcedureUtils.matchesPostageDefault(procedure)) {
            procedure.properties?.postageDefault?.let { postageValue ->
                rows += CustomsProcedureRow.PackageInfoRow(
                    number = R.string.package_postage,
                    values = mutableListOf(
                        if (postageValue) getString(R.string.customs_procedure_postage_sender) else getString(
                            R.string.customs_procedure_postage_company
                        )
                    ),
                )
            }
        }
        // Each document kind gets a row only when its list exists and is non-empty, with the file
        // names in list order. The same rule applies to affidavit, invoice and payment below.
        procedure.documents[DocKind.MANDATE]?.let {
            if (it.isNotEmpty()) {
                rows += CustomsProcedureRow.PackageInfoRow(
                    R.string.package_mandate,
                    values = it.map { it.fileName }.toMutableList()
                )
            }
        }
        procedure.documents[DocKind.AFFIDAVIT]?.let {
            if (it.isNotEmpty()) {
                rows += CustomsProcedureRow.PackageInfoRow(
                    R.string.package_affidavit,
                    values = it.map { it.fileName }.toMutableList()
                )
            }
        }
        procedure.documents[DocKind.INVOICE]?.let {
            if (it.isNotEmpty()) {
                rows += CustomsProcedureRow.PackageInfoRow(
                    R.string.package_invoice,
                    values = it.map { it.fileName }.toMutableList()
                )
            }
        }
        procedure.documents[DocKind.PAYMENT]?.let {
            if (it.isNotEmpty()) {
                rows += CustomsProcedureRow.PackageInfoRow(
                    R.string.package_payment,
                    values = it.map { it.fileName }.toMutableList()
                )
            }
        }
        procedure.properties?.let {
            // Only an empty note is skipped, so a note of spaces still produces a row.
            it.customerNote?.takeIf { it.isNotEmpty() }?.let { note ->
                rows += CustomsProcedureRow.PackageInfoRow(
                    R.string.customs_summary_customer_note,
                    values = mutableListOf(note)
                )
            }
        }

        rows += CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_24)
        rows += CustomsProcedureRow.ButtonRow(ButtonView.ButtonType.EDIT)
        rows += CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_32)
        rows += CustomsProcedureRow.DelimiterRow()
        rows += CustomsProcedureRow.SubtitleRow(
            textResId = R.string.customs_procedure_email,
        )
        // The email was stored in setupView from the verifiedEmail argument. The row is left out
        // when the view model returns null.
        viewModel.getEmail()?.let {
            rows += CustomsProcedureRow.PackageInfoRow(
                number = R.string.package_email,
                values = mutableListOf(it)
            )
        }
        rows += CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_16)
        // The consent row receives the procedure's consents list, and the send check reads the
        // selected flags from that same procedure.
        rows += CustomsProcedureRow.ConsentRow(procedure.consents)
        rows += CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_32)
        rows += CustomsProcedureRow.ButtonRow(ButtonView.ButtonType.SEND_REQUEST)
        rows += CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_16)

        // The whole list is replaced on every build rather than patched.
        adapter.replaceItems(rows)
    }

    // This must run after submitRequest has been created and loaded. Observers are removed before
    // observing, so the task has only one observer from this view.
    private fun submitCustomsProcedure() {
        handler.showProgressDialog(ProgressDialogType.UPLOADING_FILES)
        submitRequest?.result?.removeObservers(viewLifecycleOwner)
        submitRequest?.result?.observe(viewLifecycleOwner) {
            // goBack runs on every result before any info dialog is shown.
            handler.goBack()
            // A success with body.ok false shows the error dialog. A success with null data shows
            // no dialog at all.
            if (it.isSuccess) {
                it.data?.let { body ->
                    if (body.ok) {
                        handler.showInfoDialog(InfoDialogType.REQUEST_SENT_SUCCESS)
                    } else {
                        handler.showInfoDialog(InfoDialogType.REQUEST_SENT_ERROR)
                    }
                }
            } else {
                handler.showInfoDialog(InfoDialogType.REQUEST_SENT_ERROR)
            }
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): RecyclerScreenBinding {
        return RecyclerScreenBinding.inflate(layoutInflater)
    }

    override fun setupView(binding: RecyclerScreenBinding, context: Context) {
        binding.toolbar.setConfiguration(
            ToolbarView.ToolbarConfiguration(
                type = ToolbarView.ToolbarType.CUSTOMS_PROCEDURE,
                listener = this
            )
        )
        binding.recyclerView.adapter = adapter
        // The email is set before the procedure is observed so that the first buildRows call
        // already sees it.
        viewModel.setEmail(args.verifiedEmail)
        observeCustomsProcedure()
    }

    override fun onBackClick() {
        // The toolbar back arrow and the EDIT button both just call the handler's goBack.
        handler.goBack()
    }

    override fun onButtonClicked(type: ButtonView.ButtonType) {
        when (type) {
            ButtonView.ButtonType.EDIT -> {
                handler.goBack()
            }
            ButtonView.ButtonType.SEND_REQUEST -> {
                // When no procedure is loaded, pressing send does nothing.
                handler.customsProcedure.value?.let { customsProcedure ->
                    // Every consent has to be given before the request is sent
                    if (customsProcedure.consents.any { !it.selected }) {
                        handler.showInfoDialog(InfoDialogType.ALL_CONSENTS)
                        return
                    }
                    // The previous task's observers are dropped before it is replaced, so its
                    // result can no longer open dialogs.
                    submitRequest?.result?.removeObservers(viewLifecycleOwner)
                    submitRequest = viewModel.createSubmitTask()
                    // The action is always EckStatus.DP's status. Document kinds missing from the
                    // map are sent as empty lists rather than null.
                    val payload = SubmitCustomsProcedurePayload(
                        data = SubmitCustomsProcedureData(
                            action = EckStatus.DP.status,
                            goodsKind = customsProcedure.properties?.goodsKind,
                            customerNote = customsProcedure.properties?.customerNote,
                            postageDefault = customsProcedure.properties?.postageDefault,
                        ),
                        mandates = customsProcedure.documents[DocKind.MANDATE] ?: emptyList(),
                        invoices = customsProcedure.documents[DocKind.INVOICE] ?: emptyList(),
                        payments = customsProcedure.documents[DocKind.PAYMENT] ?: emptyList(),
                        affidavits = customsProcedure.documents[DocKind.AFFIDAVIT] ?: emptyList(),
                    )
                    // The task is loaded first, and then the observer is attached in
                    // submitCustomsProcedure.
                    submitRequest?.load(payload)
                    submitCustomsProcedure()
                }
            }
            else -> {}
        }
    }
}
