/*
 * Hosts the tracking flow's navigation host under a header made of a back or close image and an
 * action text, and styles that header from a STATE kept in TrackingViewModel. setState stores the
 * state in the view model before restyling the action text, and onBackPressedAction steps any
 * entry state back to MAIN_PAGE before finishing. Action-text taps post CLICK to the view model's
 * shared action LiveData, while the contact callbacks post CLEAR before navigating or popping. A
 * launch extra turns on static mode, which shows a close icon and hides the action text in ADDED.
 */
package sk.rentano.slovenskaposta.screens.tracking.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidutil.hideKeyboard
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.TrackingContentBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.dialogs.trackingAddEmailPhone.TrackingAddContactDirections
import sk.rentano.slovenskaposta.dialogs.trackingAddEmailPhone.TrackingContactListener
import sk.rentano.slovenskaposta.helpers.navigateTo
import sk.rentano.slovenskaposta.screens.tracking.activity.viewModels.TrackingAction
import sk.rentano.slovenskaposta.screens.tracking.fragments.addEmail.AddEmailView
import sk.rentano.slovenskaposta.screens.tracking.fragments.addPhoneNumber.AddPhoneNumberView
import sk.rentano.slovenskaposta.screens.tracking.fragments.tracking.TrackingFragmentCallbacks
import sk.rentano.slovenskaposta.screens.tracking.fragments.tracking.TrackingFragmentDirections
import tracking.viewmodel.TrackingViewModel

class TrackingActivity : BaseActivity<TrackingActivity.ExtrasHandler, TrackingContentBinding, AndroidViewModel, ActionCallback>(),
    TrackingFragmentCallbacks,
    TrackingContactListener,
    AddEmailView,
    AddPhoneNumberView {
    /**
     * Steps of the flow; the current value lives in the view model, so every read goes through
     * getTrackingState.
     */
    enum class STATE {
        MAIN_PAGE,
        ENTERING_NUMBER_OR_MAIL,
        ENTERING_CODE,
        ADDED
    }

    /**
     * Holds the tracking state, the static-mode flag and the action LiveData that every method
     * here reads or posts to.
     */
    protected val viewModel: TrackingViewModel by viewModels {
        TrackingViewModel.SavedStateFactory(this)
    }


    override fun getState(): STATE = viewModel.getTrackingState()

    override fun setState(value: STATE) {
            viewModel.setTrackingState(value)
            // Branches on the value read back from the view model after storing it, not on the
            // argument.
            when (viewModel.getTrackingState()) {
                STATE.MAIN_PAGE -> {
                    binding.root.hideKeyboard(this)
                    binding.text.visibility = View.GONE
                }

                STATE.ENTERING_NUMBER_OR_MAIL -> {
                    binding.text.visibility = View.VISIBLE

                    // Dimmed to half alpha until showEmailInput raises it to 1.
                    binding.text.text = getString(R.string.confirm_action);
                    binding.text.alpha = 0.5f
                }

                STATE.ENTERING_CODE -> {
                    binding.text.visibility = View.VISIBLE

                    binding.text.text = getString(R.string.confirm_action)
                    binding.text.alpha = 0.5f
                }

                STATE.ADDED -> {
                    binding.root.hideKeyboard(this)

                    // In static mode nothing replaces the action text, so only the close image
                    // remains in the header.
                    if (!viewModel.isStaticMode()) {
                        binding.text.visibility = View.VISIBLE
                        binding.text.text = getString(R.string.done_action)
                        // In ADDED this replaces the listener set in onBindingReady, so the action text
                        // closes the activity instead of posting CLICK.
                        binding.text.setOnClickListener { onDoneClick(it) }
                    } else {
                        binding.text.visibility = View.GONE
                    }
                }
            }
        }

    private fun onDoneClick(view: View) {
        finish()
    }

    override fun getTrackingActionLiveData(): MutableLiveData<TrackingAction> =
        viewModel.getTrackingActionLiveData()

    /**
     * The image goes through the same back handling as the system back press; static mode changes
     * only its icon.
     */
    override fun onBindingReady(binding: TrackingContentBinding) {
        with(binding) {
            image.setOnClickListener {
                onBackClick(it)
            }
            if (viewModel.isStaticMode()) {
                image.setImageResource(R.drawable.ic_close)
            }
            text.setOnClickListener {
                onActionClick(it)
            }
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): TrackingContentBinding =
        TrackingContentBinding.inflate(layoutInflater)

    override fun getParameters() = ExtrasHandler()

    inner class ExtrasHandler : ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            // A missing key reads as false, which leaves static mode off.
            viewModel.setStaticMode(extras.getBoolean("AUTOTRACK_IS_STATIC_MODE", false))
        }
    }

    override fun onBackPressedAction() {
        // Each entry state resets to MAIN_PAGE, which hides the keyboard and action text, and then
        // recurses once; the second call finishes. For example, ENTERING_CODE leads to
        // setState(MAIN_PAGE), then a recursive call, then finish(), so one press closes the
        // activity from any state.
        when (viewModel.getTrackingState()) {
            STATE.MAIN_PAGE -> finish()
            STATE.ADDED -> finish()
            STATE.ENTERING_CODE -> {
                setState(STATE.MAIN_PAGE)
                onBackPressedAction()
            }
            STATE.ENTERING_NUMBER_OR_MAIL -> {
                setState(STATE.MAIN_PAGE)
                onBackPressedAction()
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressedAction()
    }

    private fun onActionClick(view: View) {
        // postValue hands CLICK to the LiveData's observers on the main thread later, not during
        // this call.
        viewModel.getTrackingActionLiveData().postValue(TrackingAction.CLICK)
    }

    override fun onNavigateToDetails() {
        navController?.navigateTo(
            TrackingFragmentDirections.getActionTrackingToPhoneVerification()
        )
    }

    override fun getNavHostId() = R.id.tracking_nav_host_fragment

    /**
     * Only alpha changes here; clicks stay possible until submitEmail sets isEnabled to false.
     */
    override fun hideEmail() {
        binding.text.alpha = 0.5f
    }

    override fun showEmailInput() {
        binding.text.alpha = 1f
    }

    override fun showEmailError() {
        // CLEAR is posted before popping, so observers receive it even after the current
        // destination is gone.
        viewModel.getTrackingActionLiveData().postValue(TrackingAction.CLEAR)
        navController?.popBackStack()
    }

    override fun validateEmail() {
        binding.text.isEnabled = true
    }

    override fun submitEmail() {
        // A disabled view fires no click, so no further CLICK is posted until validateEmail
        // enables the text again.
        binding.text.isEnabled = false
    }

    override fun onEmailAdded() {
        // Email and phone share this pattern of posting CLEAR and then navigating; they differ
        // only in the direction, openFirstAction here and openSecondAction for phone.
        viewModel.getTrackingActionLiveData().postValue(TrackingAction.CLEAR)
        navController?.navigateTo(
            TrackingAddContactDirections.openFirstAction()
        )
    }

    override fun onPhoneAdded() {
        viewModel.getTrackingActionLiveData().postValue(TrackingAction.CLEAR)
        navController?.navigateTo(
            TrackingAddContactDirections.openSecondAction()
        )
    }

}
