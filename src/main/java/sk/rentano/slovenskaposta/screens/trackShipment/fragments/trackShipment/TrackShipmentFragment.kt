/*
 * Form screen where the user enters a shipment number and an optional description, then submits
 * them as a new tracked shipment. Input listeners push edits into TrackShipmentViewModel, and
 * bindInputs redraws both fields from that view-model state, so every change to a value or an
 * error is followed by bindInputs. A scanned number arrives from the host through
 * handler.getTrackingNumber and replaces the number field. The add button builds a request,
 * subscribes once to its result and then loads it. The outcome either sets an error on the number
 * field, shows a network snackbar, or asks the host to close through clearTracking.
 */
package sk.rentano.slovenskaposta.screens.trackShipment.fragments.trackShipment

import android.content.Context
import android.view.LayoutInflater

import androidx.fragment.app.viewModels

import app.base.BaseFragment

import app.trackshipment.viewmodel.TrackShipmentViewModel

import app.ui.binding.ScrollFormBinding

import network.resource.NetworkBoundResource

import androidutil.showSnackbar

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.AddShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddShipmentErrors
import sk.rentano.slovenskaposta.data.resultBodies.AddShipmentResultBody
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class TrackShipmentFragment: BaseFragment<ScrollFormBinding, TrackShipmentViewModel,TrackShipmentView>(), ToolbarView.ToolbarListener,
    ButtonView.ButtonListener {

    override fun onButtonClick(type: ButtonView.ButtonType) {
        when (type) {
            ButtonView.ButtonType.ADD_SHIPMENT -> {
                // Each click replaces the previous request. observeAddResult reads pendingRequest,
                // so it must be assigned first, and the observer is attached before load starts.
                pendingRequest = viewModel.addShipmentRequest()
                observeAddResult()
                pendingRequest?.load(AddShipmentPayload(barcode = viewModel.shipmentNumber, label = viewModel.description))
            }

            else -> {}
        }

    }
    private val shipmentNumberListener = object : LabelInputView.LabelInputListener{
        override fun onValueChanged(field: LabelInputField, value: String?) {
            // Null input is stored as an empty string, so the shipment number is never null.
            viewModel.updateShipmentNumber(value ?:"")
        }

        override fun onFieldCleared(field: LabelInputField) {
          // Clears the stored error; the field shows this change only on the next bindInputs.
          viewModel.setShipmentNumberError(ErrorField(null))
        }

        override fun onEndIconClicked() {
            // The host activity takes care of the camera permission and starts the scanner.
            handler.showScanner()
        }

        override fun onInputAction() {
        }
    }
    private val descriptionListener = object : LabelInputView.LabelInputListener{
        override fun onValueChanged(field: LabelInputField, value: String?) {
            // Unlike the number field, a null description is passed through unchanged.
            viewModel.updateDescription(value)
        }

        override fun onFieldCleared(field: LabelInputField) {
        }

        override fun onInputAction() {
        }
    }

    private fun observeShipmentNumber() {
        // This is tied to the view lifecycle, so it stops when the view is destroyed; null codes
        // are skipped. The field is rebuilt with a null error, which hides any shown error, but
        // the view model's stored error is left as it is.
        handler.getTrackingNumber().observe(viewLifecycleOwner){
            it?.let {
                viewModel.updateShipmentNumber(it)
                binding?.secondInput?.setConfiguration(
                    LabelInputView.LabelInputConfiguration(
                        labelInputField = LabelInputField.SHIPMENT_NUMBER,
                        value = viewModel.shipmentNumber,
                        error = null,
                        listener = shipmentNumberListener
                    )
                )
            }

        }

    }
    override fun setupView(binding: ScrollFormBinding, context: Context) {
        binding.toolbar.setConfiguration(
            ToolbarView.ToolbarConfiguration(
                type = ToolbarView.ToolbarType.TRACK_SHIPMENT,
                listener = this
            )
        )
        // Inputs are bound first, so the observer can then overwrite the number field with a code
        // that has already been scanned.
        bindInputs()
        observeShipmentNumber()
        bindAddButton()
    }
    private fun bindAddButton() {
        binding?.button?.setConfiguration(
            ButtonView.ButtonConfiguration(
                type = ButtonView.ButtonType.ADD_SHIPMENT,
                listener = this
            )
        )
    }
    private fun observeAddResult() {
        // Only one emission is handled per request. On failure the snackbar is shown only while
        // the view binding still exists.
        pendingRequest?.result?.observeOnce(viewLifecycleOwner) { networkResourceResult ->
            when (networkResourceResult.isSuccess) {
                true -> {
                    // A null body falls through and does nothing.
                    val data = networkResourceResult.data  as AddShipmentResultBody?
                    data?.let {data ->
                        if(data.error == AddShipmentErrors.INVALID_BARCODE.code) {
                            viewModel.setShipmentNumberError(ErrorField(getString(R.string.invalidShipmentError)))
                            bindInputs()
                        } else {
                            if(data.error == AddShipmentErrors.ALREADY_EXISTS.code) {
                                viewModel.setShipmentNumberError(ErrorField(getString(R.string.duplicate_error)))
                                bindInputs()
                            } else {
                                viewModel.setShipmentNumberError(ErrorField(null))
                                bindInputs()
                                handler.clearTracking()
                            }
                        }



                    }
                }
                else -> binding?.let {
                    it.root.showSnackbar(R.string.network_error,context)
                }
            }
        }
    }
    private fun bindInputs() {
        // Only the number field shows an error from the view model; the description is always
        // bound with none.
        binding?.secondInput?.setConfiguration(
            LabelInputView.LabelInputConfiguration(
             labelInputField = LabelInputField.SHIPMENT_NUMBER,
             value = viewModel.shipmentNumber,
             error = viewModel.shipmentNumberError.error,
             listener = shipmentNumberListener
            )
        )
        binding?.firstInput?.setConfiguration(
            LabelInputView.LabelInputConfiguration(
                labelInputField = LabelInputField.SHIPMENT_DESCRIPTION,
                value = viewModel.description,
                error = null,
                listener = descriptionListener
            )
        )

    }
    override fun inflateBinding(layoutInflater: LayoutInflater): ScrollFormBinding {
        return ScrollFormBinding.inflate(layoutInflater)
    }

    override fun onCloseClick() {
        // Closing goes through the host, which finishes the activity.
        handler.onBackPressedAction()
    }
    override val viewModel: TrackShipmentViewModel by viewModels { TrackShipmentViewModel.Factory(this) }
    /**
     * The latest add request; null until the first click on the add button.
     */
    private var pendingRequest: NetworkBoundResource<NetworkResourceResult<AddShipmentResultBody>, AddShipmentPayload>? = null

}
