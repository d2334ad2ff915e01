/*
 * Runs a screen that lets the user pick a document format and generate an address label document
 * over the network. It observes the handler's documentFormat to redraw the format view. When the
 * generate button is clicked, it shows a loading state and builds a request from the handler's
 * address, the current format and a zero-based position. It then starts the request and handles
 * its first result. On success the returned document URL goes to handler.setAddress; otherwise a
 * toast is shown.
 */
package sk.rentano.slovenskaposta.screens.addressLabel.fragments.addressLabel

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.ui.binding.AddressLabelDocumentBinding
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentDocumentPayload
import sk.rentano.slovenskaposta.data.queryData.GetEphShipmentDocumentQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentFormat
import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentType
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentDocumentResultBody
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.widgets.addressLabel.AddressLabelActionView
import sk.rentano.slovenskaposta.widgets.addressLabel.AddressLabelDocumentFormatView
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import viewmodel.AddressLabelViewModel

class AddressLabelFragment :
    BaseFragment<AddressLabelDocumentBinding, AddressLabelViewModel, AddressLabelView>(),
    ToolbarView.ToolbarListener,
    AddressLabelDocumentFormatView.Listener,
    ButtonView.ButtonListener {

    /**
     * Created lazily through viewModels, using a factory that is given this fragment.
     */
    override val viewModel: AddressLabelViewModel by viewModels { createViewModelFactory() }
    /**
     * Holds the most recent request, and each generate click replaces it; it stays null until the
     * first click that has an address.
     */
    private var documentRequest: NetworkBoundResource<NetworkResourceResult<GetEphShipmentDocumentResultBody>, GetEphShipmentDocumentPayload>? = null

    private fun observeDocumentFormat() {
        handler.documentFormat.apply {
            // Existing observers are removed first, so running setupView again does not register a
            // second observer that would redraw the view twice per change.
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { documentFormat ->
                updateDocumentFormatView(documentFormat)
            }
        }
    }

    private fun updateDocumentFormatView(documentFormat: EphDocumentFormat?) {
        binding?.documentFormatView?.setConfiguration(
            AddressLabelDocumentFormatView.AddressLabelDocumentFormatConfiguration(
                AddressLabelDocumentFormatView.DocumentFormat.from(documentFormat!!),
                this
            )
        )
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory = AddressLabelViewModel.Factory(this)

    private fun generateDocument() {
        // With no address, no request is made and handleResult is never called, so loading is
        // switched off here.
        if (handler.address == null) {
            binding?.actionButton?.setupLoading(false)
        }
        handler.address?.let {
            val formatId = handler.formatId
            // The position stays null when formatId is null; otherwise it is one lower, so a
            // formatId of 3 gives position 2.
            var position: Int? = null

            if (formatId != null) {
                position = formatId.minus(1)
            }

            documentRequest = viewModel.createDocumentRequest(
                it,
                GetEphShipmentDocumentQueryData(EphDocumentType.ADDRESS_LABELS, handler.documentFormat.value, position)
            )

            // The result observer is attached before load starts, and observeOnce means each
            // request's result is handled a single time.
            observeResult()
            documentRequest?.load(
                GetEphShipmentDocumentPayload()
            )
        }
    }

    private fun observeResult() {
        documentRequest?.result?.observeOnce(viewLifecycleOwner, ::handleResult)
    }

    private fun handleResult(networkResourceResult: NetworkResourceResult<GetEphShipmentDocumentResultBody>) {
        // Loading is turned off for every result, whether it succeeded or failed.
        binding?.actionButton?.setupLoading(false)

        if (networkResourceResult.isSuccess) {
            val data = networkResourceResult.data
            val documentData = data?.document

            // A successful call alone is not enough: the body's ok flag must be true and a
            // document must be present, otherwise this falls through to the failure toast.
            if (data?.ok == true && documentData != null) {
                handler.setAddress(documentData.url)
                return
            }
        }
        // No toast is shown when the fragment has no context, for example after it has been
        // detached.
        context?.let { Toast.makeText(it, R.string.openPdfFailedText, Toast.LENGTH_SHORT).show() }
    }

    override fun inflateBinding(inflater: LayoutInflater) = AddressLabelDocumentBinding.inflate(inflater)

    override fun setupView(binding: AddressLabelDocumentBinding, context: Context) {
        binding.toolbar.setConfiguration(
            ToolbarView.ToolbarConfiguration(
                ToolbarView.ToolbarType.ADDRESS_LABEL,
                this
            )
        )

        observeDocumentFormat()

        binding.actionButton.setConfiguration(
            ButtonView.ButtonConfiguration(
                ButtonView.ButtonType.GENERATE_ADDRESS_LABEL,
                listener = this
            )
        )
    }

    override fun onActionSelected(actionType: AddressLabelActionView.ActionType) {
        when(actionType) {
            AddressLabelActionView.ActionType.CHANGE_FORMAT -> handler.showLoadingState()
            AddressLabelActionView.ActionType.SELECT_POSITION -> handler.showPositionDialog()
        }
    }

    override fun onDocumentFormatClick() {
        // Tapping the format view triggers the same back action as the toolbar's back button.
        handler.onBackPressedAction()
    }

    override fun onBackClick() = handler.onBackPressedAction()

    override fun onButtonClick(type: ButtonView.ButtonType) {
        when(type) {
            ButtonView.ButtonType.GENERATE_ADDRESS_LABEL -> {
                // Loading is switched on before generateDocument runs; that method or handleResult
                // switches it off again.
                binding?.actionButton?.setupLoading(true)
                generateDocument()
            }
            else -> {}
        }
    }
}
