/*
 * Runs phone-number tracking sign-up on a single text field that is used in two stages, tracked in
 * handler.state. In the first stage the user enters a number and submits it, either with the
 * keyboard's Done action or with the activity's CLICK action. The add request's response either
 * shows an error or stores a token and switches the same field to numeric code entry. In the code
 * stage a six-digit entry is sent with that token to the verify request. A successful verify
 * starts a shipments fetch from the saved cursor and, 200 ms later, moves the state to ADDED.
 */
package sk.rentano.slovenskaposta.screens.tracking.fragments.addPhoneNumber

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.ui.binding.InputFieldBinding
import androidutil.showKeyboard
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.AddAutoTrackPayload
import sk.rentano.slovenskaposta.data.payloads.AutoTrackType
import sk.rentano.slovenskaposta.data.payloads.VerifyAutoTrackPayload
import sk.rentano.slovenskaposta.data.resultBodies.AddAutoTrackErrors
import sk.rentano.slovenskaposta.data.resultBodies.VerifyAutotrackErrors
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.screens.tracking.activity.TrackingActivity
import sk.rentano.slovenskaposta.screens.tracking.activity.viewModels.TrackingAction
import sk.rentano.slovenskaposta.screens.tracking.fragments.addPhoneNumber.viewModels.AddPhoneNumberFragmentViewModel

class AddPhoneNumberFragment : BaseFragment<InputFieldBinding, AddPhoneNumberFragmentViewModel, AddPhoneNumberView>() {

    override val viewModel: AddPhoneNumberFragmentViewModel by viewModels {
        AddPhoneNumberFragmentViewModel.Factory(this)
    }

    /**
     * Token from the last successful add response. It stays "" until then, and verifyCode sends
     * whatever value it holds.
     */
    private var token = ""

    /**
     * Set when a number is submitted, and shown in the label once the add succeeds.
     */
    private var sentPhone: String? = null

    override fun setupView(binding: InputFieldBinding, context: Context) {

        // Every time the view is set up it starts in the number stage, whatever stage the previous
        // view reached.
        handler.state = TrackingActivity.STATE.ENTERING_NUMBER_OR_MAIL

        binding.addTelephoneET.requestFocus()
        // Shows the keyboard 200 ms after the focus request, through the field's own message
        // queue.
        binding.addTelephoneET.postDelayed({
            focusPhoneField(binding, context)
        }, 200)

        binding.addTelephoneET.setOnEditorActionListener { view, actionId, keyEvent ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitInput()
            }

            // Returning true consumes every editor action, not only Done.
            true
        }

        binding.addTelephoneET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {

                // In the number stage, four or more characters call showEmailInput. This matches
                // the four-character minimum in submitInput: "123" hides it, "1234" shows it.
                if (handler.state == TrackingActivity.STATE.ENTERING_NUMBER_OR_MAIL) {

                    if (editable != null) {
                        if (editable.length > 3) {
                            handler.showEmailInput()
                        } else {
                            handler.hideEmail()
                        }
                    }

                } else if (editable != null) {
                    // a complete six-digit code is verified right away
                    if (editable.length == 6) {
                        // Typing the sixth digit sends the code at once. A later CLICK at the same
                        // length calls verifyCode again.
                        verifyCode()
                        handler.showEmailInput()
                    } else {
                        handler.hideEmail()
                    }
                }
            }

        })


        // Clearing old observers first keeps a repeated setupView from adding a second CLICK
        // handler.
        handler.trackingActionLiveData.removeObservers(viewLifecycleOwner)
        handler.trackingActionLiveData.observe(viewLifecycleOwner, {

            when (it) {

                TrackingAction.CLICK -> {
                    submitInput()
                }
                else -> {}
            }
        })

        binding.root.showKeyboard(context)

        // Only three error codes are treated as failures. Any other error value counts as success
        // and moves the screen to the code stage. validateEmail runs after every non-null result,
        // whether it succeeded or not.
        viewModel.getAddAutotrackRequest().result.observe(viewLifecycleOwner, {
            if (it != null) {
                if (it.isSuccess) {

                    it.data?.let { result ->

                        if (result.error == AddAutoTrackErrors.ALREADY_EXISTS.code) {
                            Toast.makeText(context, R.string.error_account_already_exists, Toast.LENGTH_SHORT).show()
                        } else if (result.error == AddAutoTrackErrors.INVALID_FORMAT.code) {
                            Toast.makeText(context, R.string.error_invalid_format, Toast.LENGTH_SHORT).show()
                        } else if (result.error == AddAutoTrackErrors.LIMIT_EXCEEDED.code) {

                            val message = getString(R.string.we_are_sorry_you_can_add_max_10)
                            showLimitDialog(message)
                        } else {

                            handler.state = TrackingActivity.STATE.ENTERING_CODE
                            token = result.token

                            binding.addTelephoneET.text?.clear()
                            binding.addTelephoneET.hint = getString(R.string.code)
                            // After the number is accepted, the same field is emptied and reused
                            // for a numeric code.
                            binding.addTelephoneET.inputType = android.text.InputType.TYPE_CLASS_NUMBER

                            binding.labelText.text = String.format(getString(R.string.we_send_verification_code_x), sentPhone)
                        }
                    } ?: Toast.makeText(context, R.string.error_fatal, Toast.LENGTH_SHORT).show()

                } else {
                    Toast.makeText(context, R.string.error_fatal, Toast.LENGTH_SHORT).show()
                }

                handler.validateEmail()
            }
        })

        // An EXPIRED or NOT_FOUND error only shows a toast and leaves the state at ENTERING_CODE,
        // so the user can type another code. Any other error value counts as success.
        viewModel.getVerifyAutotrackRequest().result.observe(viewLifecycleOwner, {

            if (it != null) {
                if (it.isSuccess) {

                    it.data?.let { result ->

                        if (result.error == VerifyAutotrackErrors.EXPIRED.code) {
                            Toast.makeText(context, R.string.error_token_experiret, Toast.LENGTH_SHORT).show()
                        } else if (result.error == VerifyAutotrackErrors.NOT_FOUND.code) {
                            Toast.makeText(context, R.string.error_token_not_found, Toast.LENGTH_SHORT).show()
                        } else {

                            // The cursor is read from preferences under this fixed key and may be
                            // null. getShipmentsOperation accepts null.
                            val oldValue = PreferenceHelper.getStringPreference("TRACKING_SHIPMENTS_CURSOR_SHARED_PREFERENCES_KEY_V2", context)
                            viewModel.getShipmentsOperation(oldValue)

                            // The move to ADDED and the call to showEmailError happen 200 ms after
                            // the fetch is started.
                            binding.root.postDelayed({


                                handler.state = TrackingActivity.STATE.ADDED

                                handler.showEmailError()

                            }, 200)
                        }
                    } ?: run {
                        Toast.makeText(context, R.string.error_fatal, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, R.string.error_fatal, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): InputFieldBinding {
        return InputFieldBinding.inflate(layoutInflater)
    }

    private fun focusPhoneField(binding: InputFieldBinding, context: Context) {

        binding.addTelephoneET.showKeyboard(context)
    }

    /**
     * The OK button only closes the dialog. It is also cancelable by back or an outside tap.
     */
    private fun showLimitDialog(message: String?) {

        AlertDialog.Builder(activity)
            .setCancelable(true)
            .setTitle(getString(R.string.we_are_sorry))
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->

            }
            .show()
    }

    private fun verifyCode() {
        // Sends the current field text as the code, or "" if the binding is gone. It uses the
        // token stored by the add step.
        viewModel.getVerifyAutotrackRequest().load(VerifyAutoTrackPayload(token, binding?.addTelephoneET?.text?.toString() ?: ""))
    }

    private fun submitInput() {

        if (handler.state == TrackingActivity.STATE.ENTERING_NUMBER_OR_MAIL) {
            // Stops when the view or its text is already gone.
            val text = binding?.addTelephoneET?.text ?: return
            if (text.length < 4) {
                return
            }
            // The payload value is the raw text the user typed, with no trimming.
            val payload = AddAutoTrackPayload(AutoTrackType.PHONE.code, binding?.addTelephoneET?.text?.toString() ?: "")
            sentPhone = payload.value
            viewModel.getAddAutotrackRequest().load(payload)
            // submitEmail is called right after the request starts, before its result arrives.
            handler.submitEmail()
            binding?.addTelephoneET?.requestFocus()
            binding?.addTelephoneET?.showKeyboard(context)
        } else {

            // In the code stage, a submit sends the code only when it has exactly six characters;
            // five digits do nothing.
            if ((binding?.addTelephoneET?.text?.length ?: 0) == 6) {
                verifyCode()
            }
        }
    }

}
