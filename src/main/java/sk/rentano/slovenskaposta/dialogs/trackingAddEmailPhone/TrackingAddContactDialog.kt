/*
 * Offers a choice between adding a phone number and adding an email, and reports the tapped choice
 * to the fragment's handler, typed as TrackingContactListener. Each tap dismisses the dialog
 * before the handler is called.
 */
package sk.rentano.slovenskaposta.dialogs.trackingAddEmailPhone

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BackgroundDialogFragment
import app.ui.binding.TwoTextBinding2
import viewmodel3.StateViewModel
import sk.rentano.slovenskaposta.R

class TrackingAddContactDialog : BackgroundDialogFragment<TwoTextBinding2, StateViewModel, TrackingContactListener>() {
    private val viewModel: StateViewModel by viewModels { StateViewModel.Factory(this) }

    override fun inflateBinding(layoutInflater: LayoutInflater): TwoTextBinding2 =
        TwoTextBinding2.inflate(layoutInflater)

    override fun setupView(binding: TwoTextBinding2, context: Context) {
        with(binding) {
            firstText.setText(R.string.label_input_phone_number)
            secondText.setText(R.string.label_input_email)
            // The email label routes to onSubmitClicked and the phone label to onCancelClicked.
            secondText.setOnClickListener(::onSubmitClicked)
            firstText.setOnClickListener(::onCancelClicked)
        }
    }

    /**
     * Reached from the email label; dismisses first, then calls onEmailAdded.
     */
    private fun onSubmitClicked(v: View) {
        dismiss()
        handler.onEmailAdded()
    }

    /**
     * Reached from the phone label; dismisses first, then calls onPhoneAdded.
     */
    private fun onCancelClicked(v: View) {
        dismiss()
        handler.onPhoneAdded()
    }

}
