package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaShipmentRejected

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.customs2.IxlaZaViewModel
import app.ui.binding.RecyclerToolbarBinding2
import ixlaza.rows.IxlaZaAdapter
import ixlaza.rows.IxlaZaHandler
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.IxlaZa
import sk.rentano.slovenskaposta.data.payloads.SubmitIxlaZaData
import sk.rentano.slovenskaposta.data.payloads.SubmitIxlaZaPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.EckStatus
import sk.rentano.slovenskaposta.data.resultBodies.SubmitIxlaZaResultBody
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogType
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.consent.ConsentView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

/**
 * Screen for rejecting a shipment in the customs procedure. It lists the shipment rows and
 * consents, and submits status OZ only once every consent is given.
 */
class IxlaZaShipmentRejectedFragment : BaseFragment<RecyclerToolbarBinding2, IxlaZaViewModel, IxlaZaShipmentRejectedView>(),
    IxlaZaHandler, ToolbarView.ToolbarListener {

    /**
     * The factory reads navArgs, so the view model is tied to the shipmentId and requestId this
     * screen was opened with.
     */
    override val viewModel: IxlaZaViewModel by viewModels { createViewModelFactory() }
    private val adapter = IxlaZaAdapter(this)
    private val navArgs: IxlaZaShipmentRejectedFragmentArgs by navArgs()
    /**
     * Holds the latest submit request so its result can be observed. It is cleared once its result
     * arrives; a tap on the reject button while it is set does nothing.
     */
    private var pendingSubmitRequest: NetworkBoundResource<
        NetworkResourceResult<SubmitIxlaZaResultBody>,
        SubmitIxlaZaPayload
        >? = null

    private fun createViewModelFactory(): IxlaZaViewModel.IxlaZaViewModelFactory {
        return IxlaZaViewModel.IxlaZaViewModelFactory(
            owner = this,
            shipmentId = navArgs.shipmentId,
            requestId = navArgs.requestId
        )
    }

    override fun inflateBinding(inflater: LayoutInflater): RecyclerToolbarBinding2 = RecyclerToolbarBinding2.inflate(inflater)

    override fun setupView(binding: RecyclerToolbarBinding2, context: Context) {
        binding.toolbar.configuration = ToolbarView.ToolbarConfiguration(
            type = ToolbarView.ToolbarType.CUSTOMS_PROCEDURE,
            listener = this,
        )
        binding.recyclerView.adapter = adapter

        observeIxlaZa()
        observeSubmitResult()
    }

    private fun observeIxlaZa() {
        handler.ixlaZa.observe(viewLifecycleOwner) { ixlaZa ->
            viewModel.consents.removeObservers(viewLifecycleOwner)
            viewModel.consents.observe(viewLifecycleOwner) { consents ->
                buildItems(ixlaZa, consents)
            }
        }
    }

    /**
     * Rows go in a fixed order: title, optional subtitle, optional package, consents, then the
     * reject button. Spacing rows separate them.
     */
    private fun buildItems(ixlaZa: IxlaZa, consents: List<ConsentView.Consent>) {
        val items = mutableListOf<IxlaZaAdapter.IxlaZaRow>()

        items += IxlaZaAdapter.IxlaZaRow.TitleRow(R.string.customs_procedure_rejected_title)

        ixlaZa.shipmentCategory?.let { category ->
            items += IxlaZaAdapter.IxlaZaRow.SubtitleRow(
                text = PostaApplication.resources?.parcelCategories?.get(category)?.currentText.orEmpty()
            )
        }

        ixlaZa.properties?.let { item ->
            items += IxlaZaAdapter.IxlaZaRow.PackageRow(item, handler.trackingNumber)
        }

        items += IxlaZaAdapter.IxlaZaRow.SpaceRow(SpaceSize.SPACE_16)
        items += IxlaZaAdapter.IxlaZaRow.ConsentRow(consents)
        items += IxlaZaAdapter.IxlaZaRow.SpaceRow(SpaceSize.SPACE_32)
        items += IxlaZaAdapter.IxlaZaRow.ButtonRow(ButtonView.ButtonType.SHIPMENT_REJECTED)
        items += IxlaZaAdapter.IxlaZaRow.SpaceRow(SpaceSize.SPACE_16)

        adapter.replaceItems(items)
    }

    private fun observeSubmitResult() {
        // This already reads the new request, because onButtonClicked assigns it first. Clearing
        // first keeps a single observer on this result.
        val request = pendingSubmitRequest ?: return
        request.result?.removeObservers(viewLifecycleOwner)
        request.result?.observe(viewLifecycleOwner) { result ->
            request.result?.removeObservers(viewLifecycleOwner)
            pendingSubmitRequest = null
            handleSubmitResult(result)
        }
    }

    /**
     * A success with ok shows SHIPMENT_REJECTED. A success with ok false, or any failure, shows
     * REQUEST_SENT_ERROR.
     */
    private fun handleSubmitResult(result: NetworkResourceResult<SubmitIxlaZaResultBody>) {
        if (result.isSuccess) {
            // A successful response without a body shows no dialog
            val body = result.data
            if (body != null) {
                if (body.ok) {
                    handler.showRejectDialog(InfoDialogType.SHIPMENT_REJECTED)
                } else {
                    handler.showRejectDialog(InfoDialogType.REQUEST_SENT_ERROR)
                }
            }
        } else {
            handler.showRejectDialog(InfoDialogType.REQUEST_SENT_ERROR)
        }
    }

    override fun onButtonClicked(type: ButtonView.ButtonType) {
        when (type) {
            ButtonView.ButtonType.SHIPMENT_REJECTED -> {
                // A tap before the consents have loaded does nothing.
                val consents = viewModel.consents.value ?: return

                // Every consent has to be given before the rejection is submitted
                if (consents.any { !it.selected }) {
                    handler.showRejectDialog(InfoDialogType.ALL_CONSENTS)
                    return
                }

                // A tap while a submit request is still running does nothing.
                if (pendingSubmitRequest != null) return

                // Must be assigned before observeSubmitResult, which reads this field to find the
                // result to observe.
                pendingSubmitRequest = viewModel.loadIxlaZa()
                pendingSubmitRequest?.load(
                    SubmitIxlaZaPayload(
                        SubmitIxlaZaData(action = EckStatus.OZ.status)
                    )
                )
                observeSubmitResult()
            }
            else -> {}
        }
    }

    override fun onBackClick() {
        handler.goBack()
    }
}
