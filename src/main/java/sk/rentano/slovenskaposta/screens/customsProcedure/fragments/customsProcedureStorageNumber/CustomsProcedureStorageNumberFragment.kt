/*
 * Collects a customs storage number and uses it to start the procedure. The text is kept both in
 * the view model, built from the shipmentId and storageId navigation arguments, and in the
 * handler. On the button, a parcel whose EckStatus is DP loads the existing procedure; otherwise a
 * non-empty storage id creates one, and an empty one shows an error on the input. An ok answer
 * stores the procedure in the handler and moves on, while an ok false answer redraws the input
 * with the invalid storage number error.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureStorageNumber

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import storagenumber.CustomsStorageNumberViewModel
import app.ui.binding.ScrollFormBinding2
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.CreateCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.payloads.GetCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateCustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EckStatus
import sk.rentano.slovenskaposta.data.resultBodies.GetCustomsProcedureResultBody
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonType
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInputView
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInputView.CustomsProcedureInputType
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class CustomsProcedureStorageNumberFragment :
    BaseFragment<ScrollFormBinding2, CustomsStorageNumberViewModel, CustomsProcedureStorageNumberView>(),
    ToolbarView.ToolbarListener,
    CustomsProcedureInputView.InputListener,
    ButtonView.ButtonListener {

    /**
     * Read lazily when the viewModels factory first runs; the view model gets both ids from here.
     */
    private val args: CustomsProcedureStorageNumberFragmentArgs by navArgs()

    override val viewModel: CustomsStorageNumberViewModel by viewModels {
        CustomsStorageNumberViewModel.CustomsStorageNumberViewModelFactory(
            this,
            shipmentId = args.shipmentId,
            storageId = args.storageId
        )
    }

    private var createCall: NetworkBoundResource<NetworkResourceResult<CreateCustomsProcedureResultBody>, CreateCustomsProcedurePayload>? = null
    private var getCall: NetworkBoundResource<NetworkResourceResult<GetCustomsProcedureResultBody>, GetCustomsProcedurePayload>? = null

    override fun setupView(binding: ScrollFormBinding2, context: Context) {
        // The input is refilled from the handler's copy, which every text change updates, so
        // earlier text is shown again when the view is rebuilt.
        val storageNumber = handler.storageNumber
        binding.toolbar.setConfiguration(
            ToolbarView.ToolbarConfiguration(
                ToolbarView.ToolbarType.CUSTOMS_PROCEDURE, this
            )
        )
        // The fourth value is the error text resource; null here means the input starts without an
        // error.
        binding.customsProcedureInput.setConfiguration(
            CustomsProcedureInputView.CustomsProcedureInputConfiguration(
                viewModel.getStorageId(),
                CustomsProcedureInputType.STORAGE_NUMBER,
                storageNumber,
                null,
                this
            )
        )
        binding.submitButton.setConfiguration(
            ButtonView.ButtonConfiguration(
                ButtonType.CONTINUE_SP_BLUE, listener = this
            )
        )
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ScrollFormBinding2 {
        return ScrollFormBinding2.inflate(layoutInflater)
    }

    /**
     * Every text change updates both copies. viewModel.getStorageId() goes into the create payload, and
     * handler.storageNumber is what the input is rebuilt with.
     */
    override fun onTextChanged(text: String) {
        viewModel.setStorageId(text)
        handler.setStorageNumber(text)
    }

    override fun onBackClick() {
        handler.goBack()
    }

    private fun observeGetResult(storageNumber: String) {
        // Not removed here; onButtonClick detaches the previous call's observers before it
        // replaces getCall.
        getCall?.result?.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                result.data?.let { data ->
                    binding?.customsProcedureInput?.clear()
                    if (data.ok) {
                        // The get answer has no request number or rules, so an empty number and an
                        // empty list are stored with its properties before the no-storage-number
                        // screen opens.
                        handler.onProcedureLoaded("", data.properties, ArrayList())
                        handler.showNoStorageNumber()
                    } else {
                        // The input is rebuilt with the handler's storage number and the invalid
                        // storage number error.
                        this.binding?.customsProcedureInput?.setConfiguration(
                            CustomsProcedureInputView.CustomsProcedureInputConfiguration(
                                viewModel.getStorageId(),
                                CustomsProcedureInputType.STORAGE_NUMBER,
                                storageNumber,
                                R.string.error_invalid_storage_number,
                                this
                            )
                        )
                    }
                }
            }
        }
    }

    private fun observeCreateResult(storageNumber: String) {
        createCall?.result?.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                result.data?.let { data ->
                    binding?.customsProcedureInput?.clear()
                    if (data.ok) {
                        // On success the input is rebuilt with no error, then the procedure with
                        // its request id and rules is stored before submitStorageNumber moves on.
                        binding?.customsProcedureInput?.setConfiguration(
                            CustomsProcedureInputView.CustomsProcedureInputConfiguration(
                                viewModel.getStorageId(),
                                CustomsProcedureInputType.STORAGE_NUMBER,
                                storageNumber,
                                null,
                                this
                            )
                        )
                        handler.onProcedureLoaded(data.requestId, data.properties, data.rules)
                        handler.submitStorageNumber()
                    } else {
                        this.binding?.customsProcedureInput?.setConfiguration(
                            CustomsProcedureInputView.CustomsProcedureInputConfiguration(
                                viewModel.getStorageId(),
                                CustomsProcedureInputType.STORAGE_NUMBER,
                                storageNumber,
                                R.string.error_invalid_storage_number,
                                this
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onButtonClick(type: ButtonView.ButtonType) {
        // storageNumber comes from the view model and decides whether create can run;
        // cpEnteredStorageNumber comes from the handler and only refills the input.
        val storageNumber = viewModel.getStorageId()
        val cpEnteredStorageNumber = handler.storageNumber
        val status =
            EckStatus.getEckStatusByStatus(handler.parcelEck?.status ?: "")
        // Parcels in DP status load the existing procedure instead of creating a new one
        if (status == EckStatus.DP) {
            getCall?.result?.removeObservers(viewLifecycleOwner)
            getCall = viewModel.getProcedure()
            getCall?.load(GetCustomsProcedurePayload())
            observeGetResult(cpEnteredStorageNumber)
        } else if (!storageNumber.isNullOrEmpty()) {
            createCall?.result?.removeObservers(viewLifecycleOwner)
            createCall = viewModel.createProcedure()
            // The view model's storage id is the only payload field.
            createCall?.load(CreateCustomsProcedurePayload(storageNumber))
            observeCreateResult(cpEnteredStorageNumber)
        } else {
            // Here the error configuration is applied before the input is cleared, the reverse of
            // the order used in the result observers.
            binding?.customsProcedureInput?.setConfiguration(
                CustomsProcedureInputView.CustomsProcedureInputConfiguration(
                    viewModel.getStorageId(),
                    CustomsProcedureInputType.STORAGE_NUMBER,
                    cpEnteredStorageNumber,
                    R.string.error_invalid_storage_number,
                    this
                )
            )
            binding?.customsProcedureInput?.clear()
        }
    }

}
