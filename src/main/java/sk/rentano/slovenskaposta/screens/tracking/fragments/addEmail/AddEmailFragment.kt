/*
 * Adds an email address to automatic tracking in two steps: the typed address goes through the
 * view model's add operation, and on success the same field takes a six-digit security code, which
 * goes through the verify operation with the token from the add step. Progress lives in the
 * activity state reached through handler, and both submit and the text watcher pick the email or
 * code branch from it. Input comes from the keyboard's done action or a TrackingAction.CLICK, and
 * results return through observers registered in setupView.
 */
package sk.rentano.slovenskaposta.screens.tracking.fragments.addEmail

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidutil.showKeyboard
import androidutil.toggleKeyboard
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.ui.binding.SearchFieldBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.AddAutoTrackPayload
import sk.rentano.slovenskaposta.data.payloads.AutoTrackType
import sk.rentano.slovenskaposta.data.payloads.VerifyAutoTrackPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddAutoTrackErrors
import sk.rentano.slovenskaposta.data.resultBodies.AddAutotrackResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VerifyAutotrackErrors
import sk.rentano.slovenskaposta.data.resultBodies.VerifyAutotrackResultBody
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.screens.tracking.activity.TrackingActivity
import sk.rentano.slovenskaposta.screens.tracking.activity.viewModels.TrackingAction
import sk.rentano.slovenskaposta.screens.tracking.fragments.addEmail.viewModels.AddEmailFragmentViewModel

class AddEmailFragment: BaseFragment<SearchFieldBinding, AddEmailFragmentViewModel, AddEmailView>(){

    /**
     * Security token from a successful add response. It stays empty until then, and every verify
     * payload sends whatever it holds.
     */
    private var token : String = ""


    /**
     * Built lazily on first access by the factory from createViewModelFactory, which receives this
     * fragment.
     */
    protected val emailViewModel by viewModels<AddEmailFragmentViewModel>(factoryProducer = { createViewModelFactory() })
    /**
     * Hands the base class the same instance the fragment itself uses, so both read one set of
     * operations.
     */
    override val viewModel get() = emailViewModel

    /**
     * Address from the last submit in the email state. It fills the placeholder of the
     * security-check label once the add succeeds, and stays null before any submit.
     */
    private var emailAddress : String? = null

    override fun inflateBinding(layoutInflater: LayoutInflater)= SearchFieldBinding.inflate(layoutInflater)

    private fun observeTrackingAction(){
        // Drops earlier observers tied to this view owner, so calling this again does not stack a
        // second handleAction per emitted action.
        handler.getTrackingActionLiveData().removeObservers(viewLifecycleOwner)
        handler.getTrackingActionLiveData().observe(viewLifecycleOwner) { handleAction(it) }
    }

    private fun handleAction(action: TrackingAction?) {
        if(action == TrackingAction.CLICK){
            submit()
        }
    }

    private fun showKeyboard(binding: SearchFieldBinding, context: Context) {
        binding.addEmailET.showKeyboard(context)
    }

    /**
     * A null result is ignored. A failed result or a success with no body shows the generic error.
     * The EXPIRED and NOT_FOUND codes each get their own message, and any other error value counts
     * as verified.
     */
    private fun handleVerifyResult(context: Context, binding: SearchFieldBinding, it: NetworkResourceResult<VerifyAutotrackResultBody>?) {
        it?.let { result ->
            if(result.isSuccess){
                result.data?.let { body ->
                    if(body.error == VerifyAutotrackErrors.EXPIRED.code){
                        Toast.makeText(context, R.string.verified_email_code_expired, Toast.LENGTH_SHORT).show()
                    } else if(body.error == VerifyAutotrackErrors.NOT_FOUND.code) {
                        Toast.makeText(context, R.string.verified_email_code_is_wrong, Toast.LENGTH_SHORT).show()
                    } else {
                        // The saved cursor, read under this preference key, is passed to the
                        // shipments reload.
                        val cursor = PreferenceHelper.getStringPreference("TRACKING_SHIPMENTS_CURSOR_SHARED_PREFERENCES_KEY_V2", context)
                        emailViewModel.getShipmentsOperation(cursor)
                        // finishAdding runs 200 ms after the reload is started, not when it
                        // completes.
                        binding.root.postDelayed({finishAdding()}, 200L)
                    }
                } ?: run {
                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun finishAdding() {
        handler.setState(TrackingActivity.STATE.ADDED)
        handler.showEmailError()
    }

    /**
     * Returns true for every action id, so the editor action always counts as handled, but only
     * IME_ACTION_DONE submits.
     */
    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        if(actionId == EditorInfo.IME_ACTION_DONE){
            submit()
        }

        return true
    }

    /**
     * Same null, failure and missing-body handling as handleVerifyResult. handler.validateEmail()
     * is then called after every non-null result, whether the add succeeded or not.
     */
    private fun handleAddResult(context: Context, binding: SearchFieldBinding, it: NetworkResourceResult<AddAutotrackResultBody>?) {
        it?.let { result ->
            if(result.isSuccess){
                result.data?.let { body ->
                    if(body.error == AddAutoTrackErrors.ALREADY_EXISTS.code){
                        Toast.makeText(context, R.string.email_supplied_already_added, Toast.LENGTH_SHORT).show()
                    } else if(body.error == AddAutoTrackErrors.INVALID_FORMAT.code){
                        Toast.makeText(context, R.string.email_not_in_correct_format, Toast.LENGTH_SHORT).show()
                    } else if(body.error == AddAutoTrackErrors.LIMIT_EXCEEDED.code) {
                        // The limit error uses a dialog instead of a toast, so the message stays
                        // until the user dismisses it.
                        showErrorDialog(getString(R.string.add_email_limit_error))
                    } else {
                        // Email accepted: switch the input over to the security code
                        handler.setState(TrackingActivity.STATE.ENTERING_CODE)
                        // Must be stored before any code is typed, because both verify paths read
                        // token when the sixth digit is entered.
                        token = body.token
                        binding.addEmailET.text?.clear()
                        binding.addEmailET.hint = getString(R.string.enter_the_security_code_we_sent_you)
                        binding.addEmailET.inputType = InputType.TYPE_CLASS_NUMBER

                        // The format fills its placeholder with emailAddress, which submit set
                        // when this add was sent.
                        binding.labelText.text = String.format(getString(R.string.email_security_check_hint), emailAddress)
                    }
                } ?: run {
                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }
            handler.validateEmail()
        }
    }

    private fun showErrorDialog(message: String) {
        // Cancelable, and its OK button calls the empty onDialogOk, so either way the dialog only
        // closes.
        AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(getString(R.string.error))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) {
                    di, i -> onDialogOk(di,i)
                }.show()
    }


    private fun onDialogOk(di: DialogInterface, i: Int) {
    }

    private fun submit() {

        // Email branch: text of at least 4 characters is sent. For example, a 3-character entry
        // does nothing, while a 4-character one is sent. Any other state takes the code branch,
        // which needs exactly 6 characters, so "12345" is ignored and "123456" is verified.
        if(handler.getState() == TrackingActivity.STATE.ENTERING_NUMBER_OR_MAIL) {
            if ((binding?.addEmailET?.text?.length ?: 0) >= 4) {
                val addPayload = AddAutoTrackPayload(
                        AutoTrackType.EMAIL.code,
                        binding?.addEmailET?.text?.toString() ?: "")

                // Kept for the label shown when the add result arrives.
                emailAddress = addPayload.value
                emailViewModel.getAddOperation().load(addPayload)
                handler.submitEmail()
                binding?.root?.showKeyboard(context)
            }
        } else {
            if (binding?.addEmailET?.text?.length == 6) {
                binding?.addEmailET?.inputType = InputType.TYPE_CLASS_PHONE
                binding?.addEmailET?.toggleKeyboard(context)
                emailViewModel.getVerifyOperation().load(VerifyAutoTrackPayload(token, binding?.addEmailET?.text?.toString() ?: ""))
            }
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory = AddEmailFragmentViewModel.Factory(this)

    /**
     * State is set first, so the watcher and submit start in the email branch.
     */
    override fun setupView(binding: SearchFieldBinding, context: Context) {
        handler.setState(TrackingActivity.STATE.ENTERING_NUMBER_OR_MAIL)

        binding.addEmailET.requestFocus()

        // The keyboard is requested once right away (at the end of this method) and once more 200
        // ms later.
        binding.addEmailET.postDelayed({ showKeyboard(binding, context) }, 200L)

        binding.addEmailET.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }


        binding.addEmailET.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // In the email state, handler.showEmailInput() runs once the text passes 3
                // characters, matching submit's minimum of 4. Shorter text calls hideEmail.
                if(handler.getState() == TrackingActivity.STATE.ENTERING_NUMBER_OR_MAIL) {
                    p0?.let {
                        if (it.length > 3) {
                            handler.showEmailInput()
                        } else {
                            handler.hideEmail()
                        }
                    }
                } else {
                    p0?.let {
                        // A complete security code is verified right away
                        if(it.length == 6) {
                            // In the code state the verify request fires as soon as the sixth
                            // character is typed, without waiting for done or a click.
                            val verifyRequest = VerifyAutoTrackPayload(token, binding.addEmailET.text.toString())
                            emailViewModel.getVerifyOperation().load(verifyRequest)
                            handler.showEmailInput()
                        } else {
                            handler.hideEmail()
                        }
                    }
                }
            }
        })

        observeTrackingAction()

        // Both result observers are bound to viewLifecycleOwner, so results reach the handlers
        // only while this view exists.
        emailViewModel.getAddOperation().result.observe(viewLifecycleOwner) { handleAddResult(context, binding, it) }

        emailViewModel.getVerifyOperation().result.observe(viewLifecycleOwner) { handleVerifyResult(context, binding, it) }

        binding.addEmailET.showKeyboard(context)

    }

}
