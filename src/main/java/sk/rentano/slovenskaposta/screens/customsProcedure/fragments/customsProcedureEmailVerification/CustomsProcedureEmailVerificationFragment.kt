/*
 * Runs the email step: it prefills the email from an auto-track lookup, lets the user edit it, and
 * on continue sends a verify-email request whose reply decides what handler does next. The
 * SessionHelper view model, built from the shipmentId and requestId navigation arguments, holds
 * the email, and typing, the prefill and the button all read or write viewModel.email. A
 * successful reply with ok set passes the email to handler.verifyEmail when it is already verified
 * and to handler.sendEmailCode otherwise. A reply with ok false shows the no-data error.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureEmailVerification

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.ui.binding.CustomsProcedureBinding2
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.AutoTrackType
import sk.rentano.slovenskaposta.data.payloads.GetAutotrackPayload
import sk.rentano.slovenskaposta.data.payloads.VerifyEmailPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAutoTrackResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VerifyEmailResultBody
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonConfiguration
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonType
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonType.CONTINUE_SP_BLUE
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInputView
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInputView.CustomsProcedureInputConfiguration
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInputView.CustomsProcedureInputType.EMAIL_VERIFICATION
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView.ToolbarType.CUSTOMS_PROCEDURE
import viewmodel.SessionHelper

class CustomsProcedureEmailVerificationFragment :
    BaseFragment<CustomsProcedureBinding2, SessionHelper, CustomsProcedureEmailVerificationView>(),
    ToolbarView.ToolbarListener,
    CustomsProcedureInputView.InputListener,
    ButtonView.ButtonListener {
    private val navArgs: CustomsProcedureEmailVerificationFragmentArgs by navArgs()

    /**
     * Created lazily on first access, so the navigation arguments are read only then.
     */
    override val viewModel: SessionHelper by viewModels {
        SessionHelper.Factory(this, shipmentId = navArgs.shipmentId, requestId = navArgs.requestId)
    }

    /**
     * Each holds the latest request of its kind. Both stay null until first created and are
     * replaced, not reused.
     */
    private var verifyEmailRequest: NetworkBoundResource<NetworkResourceResult<VerifyEmailResultBody>, VerifyEmailPayload>? = null
    private var autoTrackRequest: NetworkBoundResource<NetworkResourceResult<GetAutoTrackResultBody>, GetAutotrackPayload>? = null

    override fun inflateBinding(layoutInflater: LayoutInflater): CustomsProcedureBinding2 = CustomsProcedureBinding2.inflate(layoutInflater)

    /**
     * The auto-track lookup starts before the widgets are configured; when it returns an email, it
     * reconfigures the input again with that value.
     */
    override fun setupView(binding: CustomsProcedureBinding2, context: Context) {
        fetchAutoTrack()

        binding.toolbar.setConfiguration(ToolbarView.ToolbarConfiguration(type = CUSTOMS_PROCEDURE, listener = this))

        binding.procedureInput.setConfiguration(
            CustomsProcedureInputConfiguration(
                value = viewModel.email,
                type = EMAIL_VERIFICATION,
                error = null,
                listener = this
            )
        )

        binding.button.setConfiguration(ButtonConfiguration(type = CONTINUE_SP_BLUE, listener = this))
    }

    /**
     * Stores every edit in the view model, which the button reads; the widget itself is never
     * read.
     */
    override fun onTextChanged(text: String) {
        viewModel.email = text
    }

    /**
     * A null or empty email shows the no-data error and clears the input without any request.
     * Otherwise a new request is loaded with the email and observed, and that email is passed
     * along so the reply is handled with the address that was sent, not with later edits.
     */
    override fun onButtonClick(type: ButtonType) {
        val mail = viewModel.email
        if (!mail.isNullOrEmpty()) {
            verifyEmailRequest = viewModel.createVerifyEmailRequest()
            verifyEmailRequest?.load(VerifyEmailPayload(mail))
            observeVerifyEmail(mail)
        } else {
            binding?.procedureInput?.setConfiguration(
                CustomsProcedureInputConfiguration(
                    value = viewModel.email, type = EMAIL_VERIFICATION, error = R.string.customsProcedureInput_noDataError, listener = this
                )
            )
            binding?.procedureInput?.clear()
        }
    }

    private fun observeVerifyEmail(mail: String) {
        // Only a successful result with a body is handled; failures leave the screen unchanged.
        verifyEmailRequest?.result?.observe(viewLifecycleOwner) { result ->
            when {
                result.isSuccess -> {
                    result.data?.let { body ->
                        if (body.ok) {
                            binding?.procedureInput?.setConfiguration(
                                CustomsProcedureInputConfiguration(
                                    value = viewModel.email, type = EMAIL_VERIFICATION, error = null, listener = this
                                )
                            )
                            binding?.procedureInput?.clear()

                            // An already verified address goes on to verifyEmail; any other
                            // address triggers sendEmailCode for it.
                            if (body.emailVerified) {
                                handler.verifyEmail(mail)
                            } else {
                                handler.sendEmailCode(mail)
                            }
                        } else {
                            // ok false keeps the typed email and shows the no-data error without
                            // clearing.
                            binding?.procedureInput?.setConfiguration(
                                CustomsProcedureInputConfiguration(
                                    value = viewModel.email,
                                    type = EMAIL_VERIFICATION,
                                    error = R.string.customsProcedureInput_noDataError,
                                    listener = this
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onBackClick() {
        handler.goBack()
    }

    /**
     * Creates a new auto-track request and loads it with a default payload, then observes its
     * result.
     */
    private fun fetchAutoTrack() {
        autoTrackRequest = viewModel.createAutoTrackRequest()
        autoTrackRequest?.load(GetAutotrackPayload())
        // Drops any observers this lifecycle owner already holds on that result, so the observer
        // added next is its only one from this owner.
        autoTrackRequest?.result?.removeObservers(viewLifecycleOwner)
        autoTrackRequest?.result?.observe(viewLifecycleOwner) { result ->
            when {
                result.isSuccess -> {
                    result.data?.let { data ->
                        data.items.firstOrNull { it.type == AutoTrackType.EMAIL.code }?.value?.let {
                            viewModel.email = it
                            binding?.procedureInput?.setConfiguration(
                                CustomsProcedureInputConfiguration(value = viewModel.email, type = EMAIL_VERIFICATION, error = null, listener = this)
                            )
                        }
                    }
                }
            }
        }
    }
}
