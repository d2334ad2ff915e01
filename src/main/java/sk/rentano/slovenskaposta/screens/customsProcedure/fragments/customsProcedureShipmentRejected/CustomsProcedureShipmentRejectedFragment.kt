/*
 * Lets the user reject a customs shipment by giving every consent and pressing the reject button.
 * The view model is built from the shipmentId and requestId navigation arguments. Rows are rebuilt
 * whenever the handler's procedure or the view model's consents change. The button sends a submit
 * request with the OZ action, kept in pendingSubmitRequest until its result arrives, and that
 * result becomes one info dialog shown through the handler.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureShipmentRejected

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.customs2.CustomsProcedureViewModel
import app.ui.binding.RecyclerToolbarBinding2
import customsprocedure.rows.CustomsProcedureAdapter
import customsprocedure.rows.CustomsProcedureHandler
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.CustomsProcedure
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedureData
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.EckStatus
import sk.rentano.slovenskaposta.data.resultBodies.SubmitCustomsProcedureResultBody
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogType
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.consent.ConsentView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class CustomsProcedureShipmentRejectedFragment : BaseFragment<RecyclerToolbarBinding2, CustomsProcedureViewModel, CustomsProcedureShipmentRejectedView>(),
    CustomsProcedureHandler, ToolbarView.ToolbarListener {

    override val viewModel: CustomsProcedureViewModel by viewModels { createViewModelFactory() }
    private val adapter = CustomsProcedureAdapter(this)
    private val navArgs: CustomsProcedureShipmentRejectedFragmentArgs by navArgs()
    /**
     * Holds the latest submit request so its result can be observed. It is cleared once its result
     * arrives; a tap on the reject button while it is set does nothing.
     */
    private var pendingSubmitRequest: NetworkBoundResource<
        NetworkResourceResult<SubmitCustomsProcedureResultBody>,
        SubmitCustomsProcedurePayload
        >? = null

    /**
     * navArgs is read only when viewModels first asks for this factory; fromBundle throws if
     * either id is missing or null.
     */
    private fun createViewModelFactory(): CustomsProcedureViewModel.CustomsProcedureViewModelFactory {
        return CustomsProcedureViewModel.CustomsProcedureViewModelFactory(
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

        observeCustomsProcedure()
        // Reattaches to a request that is still pending when the view is recreated; on the first
        // setup pendingSubmitRequest is null and this returns at once.
        observeSubmitResult()
    }

    private fun observeCustomsProcedure() {
        handler.customsProcedure.observe(viewLifecycleOwner) { customsProcedure ->
            viewModel.consents.removeObservers(viewLifecycleOwner)
            viewModel.consents.observe(viewLifecycleOwner) { consents ->
                buildItems(customsProcedure, consents)
            }
        }
    }

    private fun buildItems(customsProcedure: CustomsProcedure, consents: List<ConsentView.Consent>) {
        // Row order: title, optional category subtitle, optional package row, then spacing,
        // consents, the reject button and bottom spacing. Example: no category and no properties
        // leave six rows.
        val items = mutableListOf<CustomsProcedureAdapter.CustomsProcedureRow>()

        items += CustomsProcedureAdapter.CustomsProcedureRow.TitleRow(R.string.customs_procedure_rejected_title)

        // An unknown category or missing resources give an empty subtitle, not a missing row.
        customsProcedure.shipmentCategory?.let { category ->
            items += CustomsProcedureAdapter.CustomsProcedureRow.SubtitleRow(
                text = PostaApplication.resources?.parcelCategories?.get(category)?.currentText.orEmpty()
            )
        }

        customsProcedure.properties?.let { item ->
            items += CustomsProcedureAdapter.CustomsProcedureRow.PackageRow(item, handler.trackingNumber)
        }

        items += CustomsProcedureAdapter.CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_16)
        items += CustomsProcedureAdapter.CustomsProcedureRow.ConsentRow(consents)
        items += CustomsProcedureAdapter.CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_32)
        items += CustomsProcedureAdapter.CustomsProcedureRow.ButtonRow(ButtonView.ButtonType.SHIPMENT_REJECTED)
        items += CustomsProcedureAdapter.CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_16)

        adapter.replaceItems(items)
    }

    private fun observeSubmitResult() {
        val request = pendingSubmitRequest ?: return
        // Removes observers left from an earlier attach so the same result is not handled twice.
        request.result?.removeObservers(viewLifecycleOwner)
        request.result?.observe(viewLifecycleOwner) { result ->
            request.result?.removeObservers(viewLifecycleOwner)
            pendingSubmitRequest = null
            handleSubmitResult(result)
        }
    }

    private fun handleSubmitResult(result: NetworkResourceResult<SubmitCustomsProcedureResultBody>) {
        // A failed request and a body with ok false both show REQUEST_SENT_ERROR; only ok true
        // shows SHIPMENT_REJECTED.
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
                // Taps before the consents have loaded are ignored.
                val consents = viewModel.consents.value ?: return

                // Every consent has to be given before the rejection is submitted
                if (consents.any { !it.selected }) {
                    handler.showRejectDialog(InfoDialogType.ALL_CONSENTS)
                    return
                }

                // A tap while a submit request is still running does nothing.
                if (pendingSubmitRequest != null) return

                // The request is stored before load and observe, because observeSubmitResult reads
                // it from pendingSubmitRequest and returns at once when it is null.
                pendingSubmitRequest = viewModel.loadCustomsProcedure()
                pendingSubmitRequest?.load(
                    SubmitCustomsProcedurePayload(
                        SubmitCustomsProcedureData(action = EckStatus.OZ.status)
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
