package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaSummary

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.ui.binding.RecyclerScreenBinding
import customs.IxlaZaViewModel
import ixlaza.rows.IxlaZaAdapter
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import ixlaza.rows.IxlaZaHandler
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.IxlaZa
import sk.rentano.slovenskaposta.data.payloads.SubmitIxlaZaData
import sk.rentano.slovenskaposta.data.payloads.SubmitIxlaZaPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DocKind
import sk.rentano.slovenskaposta.data.resultBodies.EckStatus
import sk.rentano.slovenskaposta.data.resultBodies.GoodsKind
import sk.rentano.slovenskaposta.data.resultBodies.SubmitIxlaZaResultBody
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogType
import sk.rentano.slovenskaposta.dialogs.progress.ProgressDialogType
import sk.rentano.slovenskaposta.helpers.IxlaZaUtils
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class IxlaZaSummaryFragment : BaseFragment<RecyclerScreenBinding, IxlaZaViewModel, IxlaZaSummaryView>(),
    ToolbarView.ToolbarListener,
    IxlaZaHandler
{
    private val args: IxlaZaSummaryFragmentArgs by navArgs()
    private val adapter = IxlaZaAdapter(this)
    // The view model is scoped to this fragment and built from the shipment and request ids in the
    // navigation args.
    override val viewModel: IxlaZaViewModel by viewModels {
        IxlaZaViewModel.IxlaZaViewModelFactory(
            this,
            shipmentId = args.shipmentId,
            requestId = args.requestId,
        )
    }
    // Stays null until the first send.
    private var submitRequest: NetworkBoundResource<NetworkResourceResult<SubmitIxlaZaResultBody>, SubmitIxlaZaPayload>? = null

    private fun observeIxlaZa() {
        handler.ixlaZa.observe(viewLifecycleOwner) {
            buildRows(it)
        }
    }

    // Rebuilds the whole list on every emission and replaces the adapter items, so the row order
    // here is the screen order.
    private fun buildRows(procedure: IxlaZa) {
        val rows = mutableListOf<IxlaZaRow>()

        rows += IxlaZaRow.TitleRow(
            textResId = R.string.data_check,
        )

        procedure.shipmentCategory?.let { category ->
            val value = PostaApplication.resources?.parcelCategories?.get(category)
            rows += IxlaZaRow.SubtitleRow(
                text = value?.currentText ?: "",
            )
        }

        procedure.properties?.let {
            rows += IxlaZaRow.PackageRow(
                ixlaZa = it,
                label = handler.procedureNumber,
            )
        }

        rows += IxlaZaRow.SubtitleRow(
            textResId = R.string.customs_subtitle_1,
        )
        // A goods kind that maps to no known type adds no row; the when must cover every GoodsKind
        // value.
        GoodsKind.getGoodsKindByType(procedure.properties?.goodsKind)?.let { goodsKindItem ->
            val goodsKindTextResId = when (goodsKindItem) {
                GoodsKind.COMMERCIAL_LV -> R.string.package_goods_kind_export
                GoodsKind.COMMERCIAL -> R.string.package_goods_kind_sale
                GoodsKind.NON_COMMERCIAL -> R.string.package_goods_kind_gift
            }
            // Falls back to empty text when the fragment has no context.
            val goodsKindText = context?.getString(goodsKindTextResId) ?: ""
            rows += IxlaZaRow.PackageInfoRow(
                number = R.string.package_goods_kind,
                values = mutableListOf(goodsKindText),
            )
        }
        // Both checks must pass: true shows the sender text, false shows the company text, and
        // null adds no row.
        if (IxlaZaUtils.matchesPostageDefault(procedure)) {
            procedure.properties?.postageDefault?.let { postageValue ->
                rows += IxlaZaRow.PackageInfoRow(
                    number = R.string.package_postage,
                    values = mutableListOf(
                        if (postageValue) getString(R.string.customs_procedure_postage_sender) else getString(
                            R.string.customs_procedure_postage_company
                        )
                    ),
                )
            }
        }
        // Each document kind adds a row only for a non-empty list, with one value per file name.
        procedure.documents[DocKind.MANDATE]?.let {
            if (it.isNotEmpty()) {
                rows += IxlaZaRow.PackageInfoRow(
                    R.string.package_mandate,
                    values = it.map { it.fileName }.toMutableList()
                )
            }
        }
        procedure.documents[DocKind.AFFIDAVIT]?.let {
            if (it.isNotEmpty()) {
                rows += IxlaZaRow.PackageInfoRow(
                    R.string.package_affidavit,
                    values = it.map { it.fileName }.toMutableList()
                )
            }
        }
        procedure.documents[DocKind.INVOICE]?.let {
            if (it.isNotEmpty()) {
                rows += IxlaZaRow.PackageInfoRow(
                    R.string.package_invoice,
                    values = it.map { it.fileName }.toMutableList()
                )
            }
        }
        procedure.documents[DocKind.PAYMENT]?.let {
            if (it.isNotEmpty()) {
                rows += IxlaZaRow.PackageInfoRow(
                    R.string.package_payment,
                    values = it.map { it.fileName }.toMutableList()
                )
            }
        }
        procedure.properties?.let {
            // Only an empty note is skipped; a note of whitespace is still shown.
            it.customerNote?.takeIf { it.isNotEmpty() }?.let { note ->
                rows += IxlaZaRow.PackageInfoRow(
                    R.string.customs_summary_customer_note,
                    values = mutableListOf(note)
                )
            }
        }

        rows += IxlaZaRow.SpaceRow(SpaceSize.SPACE_24)
        // EDIT leads back through handler.goBack() to the previous screen.
        rows += IxlaZaRow.ButtonRow(ButtonView.ButtonType.EDIT)
        rows += IxlaZaRow.SpaceRow(SpaceSize.SPACE_32)
        rows += IxlaZaRow.DelimiterRow()
        rows += IxlaZaRow.SubtitleRow(
            textResId = R.string.customs_procedure_email,
        )
        viewModel.getEmail()?.let {
            rows += IxlaZaRow.PackageInfoRow(
                number = R.string.package_email,
                values = mutableListOf(it)
            )
        }
        rows += IxlaZaRow.SpaceRow(SpaceSize.SPACE_16)
        // Sending is blocked until every consent in this row is selected.
        rows += IxlaZaRow.ConsentRow(procedure.consents)
        rows += IxlaZaRow.SpaceRow(SpaceSize.SPACE_32)
        rows += IxlaZaRow.ButtonRow(ButtonView.ButtonType.SEND_REQUEST)
        rows += IxlaZaRow.SpaceRow(SpaceSize.SPACE_16)

        adapter.replaceItems(rows)
    }

    private fun submitIxlaZa() {
        handler.showProgressDialog(ProgressDialogType.UPLOADING_FILES)
        // Clears observers already attached to this request's result for this lifecycle owner, so
        // the callback below is registered only once.
        submitRequest?.result?.removeObservers(viewLifecycleOwner)
        submitRequest?.result?.observe(viewLifecycleOwner) {
            // Runs on every result before any dialog is shown, whether the request succeeded or
            // failed.
            handler.goBack()
            if (it.isSuccess) {
                // A successful result with no body shows no dialog; body.ok decides between the
                // success and error dialogs.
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
        // The email is set before observing, so the first build of the rows can already show it.
        viewModel.setEmail(args.verifiedEmail)
        observeIxlaZa()
    }

    override fun onBackClick() {
        handler.goBack()
    }

    override fun onButtonClicked(type: ButtonView.ButtonType) {
        when (type) {
            ButtonView.ButtonType.EDIT -> {
                handler.goBack()
            }
            ButtonView.ButtonType.SEND_REQUEST -> {
                // Tapping send before the procedure has loaded does nothing.
                handler.ixlaZa.value?.let { ixlaZa ->
                    // Every consent has to be given before the request is sent
                    if (ixlaZa.consents.any { !it.selected }) {
                        handler.showInfoDialog(InfoDialogType.ALL_CONSENTS)
                        return
                    }
                    // Each send creates a fresh task and replaces the previous reference, so only
                    // the latest request is observed.
                    submitRequest?.result?.removeObservers(viewLifecycleOwner)
                    submitRequest = viewModel.createSubmitTask()
                    // The status is always DP, and a document kind that is absent from the map is
                    // sent as an empty list.
                    val payload = SubmitIxlaZaPayload(
                        data = SubmitIxlaZaData(
                            action = EckStatus.DP.status,
                            goodsKind = ixlaZa.properties?.goodsKind,
                            customerNote = ixlaZa.properties?.customerNote,
                            postageDefault = ixlaZa.properties?.postageDefault,
                        ),
                        mandates = ixlaZa.documents[DocKind.MANDATE] ?: emptyList(),
                        invoices = ixlaZa.documents[DocKind.INVOICE] ?: emptyList(),
                        payments = ixlaZa.documents[DocKind.PAYMENT] ?: emptyList(),
                        affidavits = ixlaZa.documents[DocKind.AFFIDAVIT] ?: emptyList(),
                    )
                    // The load starts before the result is observed; LiveData delivers its latest
                    // value to a new observer, so an early result still reaches it.
                    submitRequest?.load(payload)
                    submitIxlaZa()
                }
            }
            else -> {}
        }
    }
}
