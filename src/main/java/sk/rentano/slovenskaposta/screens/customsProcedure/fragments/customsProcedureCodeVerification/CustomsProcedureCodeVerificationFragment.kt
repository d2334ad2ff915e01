/*
 * Runs the verification-code step: the user types a code, the button sends it in a network request
 * built by VerifyCodeViewModel, and the reply decides whether handler is called or an error is
 * shown. Each edit is pushed into the view model, so the button and every reconfiguration of the
 * input read the code from viewModel.code, not from the widget. The view model is built from the
 * shipmentId, requestId and email navigation arguments. Every reconfiguration of the input uses
 * the same type and values and differs only in the error message.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureCodeVerification

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.ui.binding.CustomsProcedureBinding
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.VerifyCodePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.VerifyCodeResultBody
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonConfiguration
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonListener
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonType
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInputView.CustomsProcedureInputConfiguration
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInputView.InputListener
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInputView.CustomsProcedureInputType
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView.ToolbarConfiguration
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView.ToolbarListener
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView.ToolbarType
import verifycode.VerifyCodeViewModel

/**
 * Acts as its own toolbar, input and button listener, so every widget callback lands in this
 * class.
 */
class CustomsProcedureCodeVerificationFragment :
    BaseFragment<CustomsProcedureBinding, VerifyCodeViewModel, CustomsProcedureCodeVerificationView>(),
    ToolbarListener,
    InputListener,
    ButtonListener {

    private val navArgs: CustomsProcedureCodeVerificationFragmentArgs by navArgs()

    /**
     * Created lazily on first access by a factory that receives this fragment and the three
     * navigation arguments, so those arguments are read only at that moment.
     */
    override val viewModel: VerifyCodeViewModel by viewModels {
        VerifyCodeViewModel.VerifyCodeViewModelFactory(
            this@CustomsProcedureCodeVerificationFragment,
            shipmentId = navArgs.shipmentId,
            requestId = navArgs.requestId,
            email = navArgs.email
        )
    }
    /**
     * Holds the most recent verify request. It stays null until the first button press with a
     * non-empty code, and each later press replaces it.
     */
    private var verifyCodeSource: NetworkBoundResource<NetworkResourceResult<VerifyCodeResultBody>, VerifyCodePayload>? =
        null

    // Rendering

    override fun inflateBinding(layoutInflater: LayoutInflater): CustomsProcedureBinding =
        CustomsProcedureBinding.inflate(layoutInflater)

    /**
     * The input starts from viewModel.code and viewModel.requestIdOrEmail with no error, so a code
     * already held by the view model is shown again when the view is set up.
     */
    override fun setupView(binding: CustomsProcedureBinding, context: Context) {
        binding.toolbar.setConfiguration(ToolbarConfiguration(ToolbarType.CUSTOMS_PROCEDURE, this))
        binding.customsProcedureInput.setConfiguration(
            CustomsProcedureInputConfiguration(
                viewModel.code,
                CustomsProcedureInputType.CODE_VERIFICATION,
                viewModel.requestIdOrEmail,
                null,
                this
            )
        )
        binding.button.setConfiguration(
            ButtonConfiguration(
                ButtonType.CONTINUE_SP_BLUE,
                listener = this
            )
        )
    }

    /**
     * Attaches the result observer to the current request only; the ?. calls make this do nothing
     * while no request exists.
     */
    private fun observeVerifyCodeResult() {
        verifyCodeSource?.result?.observe(viewLifecycleOwner, this::handleVerifyCodeResult)
    }

    /**
     * Only a successful result that carries a body is acted on; failures and empty results leave
     * the screen unchanged. An ok body clears the error and passes viewModel.requestIdOrEmail to
     * handler.verifyCode. A body with ok false keeps the typed code and shows
     * R.string.verification_code_wrong.
     */
    private fun handleVerifyCodeResult(result: NetworkResourceResult<VerifyCodeResultBody>) {
        when {
            result.isSuccess -> {
                result.data?.let { verifyCodeResultBody ->
                    binding?.customsProcedureInput?.clear()
                    if (verifyCodeResultBody.ok) {
                        binding?.customsProcedureInput?.setConfiguration(
                            CustomsProcedureInputConfiguration(
                                viewModel.code,
                                CustomsProcedureInputType.CODE_VERIFICATION,
                                viewModel.requestIdOrEmail,
                                null,
                                this
                            )
                        )
                        handler.verifyCode(viewModel.requestIdOrEmail)
                    } else {
                        binding?.customsProcedureInput?.setConfiguration(
                            CustomsProcedureInputConfiguration(
                                viewModel.code,
                                CustomsProcedureInputType.CODE_VERIFICATION,
                                viewModel.requestIdOrEmail, R.string.verification_code_wrong,
                                this
                            )
                        )
                    }
                }
            }
        }
    }

    // Input Listener

    override fun onTextChanged(text: String) {
        // Keeps the view model in step with each edit, because onButtonClick reads the code from
        // the view model, not from the widget.
        viewModel.setCode(text)
    }

    // Toolbar Listener

    override fun onBackClick() {
        handler.goBack()
    }

    // Button Listener

    override fun onButtonClick(type: ButtonType) {
        // A null or empty code never reaches the network: the input shows the wrong-code error and
        // is then cleared. Otherwise a new request is created, loaded with the code and observed.
        // Observing right after load is enough, because a LiveData observer also receives a value
        // that is already set.
        val code = viewModel.code
        if (code.isNullOrEmpty()) {
            binding?.customsProcedureInput?.setConfiguration(
                CustomsProcedureInputConfiguration(
                    viewModel.code,
                    CustomsProcedureInputType.CODE_VERIFICATION,
                    viewModel.requestIdOrEmail, R.string.verification_code_wrong,
                    this
                )
            )
            binding?.customsProcedureInput?.clear()
        } else {
            verifyCodeSource = viewModel.createVerifyCodeRequest()
            verifyCodeSource?.load(VerifyCodePayload(code))
            observeVerifyCodeResult()
        }
    }
}
