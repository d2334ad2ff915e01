/*
 * Shows a success message in a dialog, filling the title and description from string resources,
 * and closes when the title is tapped.
 */
package sk.rentano.slovenskaposta.dialogs.successRequestSent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BackgroundDialogFragment
import app.ui.binding.DualTextItemBinding
import sk.rentano.slovenskaposta.R
import viewmodel2.StateViewModel

class SuccessRequestSentDialog : BackgroundDialogFragment<DualTextItemBinding, StateViewModel, Any>() {
    private val viewModel: StateViewModel by viewModels { StateViewModel.StateViewModelFactory(this) }

    override fun inflateBinding(layoutInflater: LayoutInflater): DualTextItemBinding =
        DualTextItemBinding.inflate(layoutInflater)

    override fun setupView(binding: DualTextItemBinding, context: Context) {
        with(binding) {
            firstText.setText(R.string.info_request_sent_success_title)
            secondText.setText(R.string.info_request_sent_success_description)
            // Only the title line dismisses the dialog; the description has no click listener.
            firstText.setOnClickListener(::dismissOnClick)
        }
    }

    /**
     * Takes a View parameter so the function reference matches the click listener signature.
     */
    private fun dismissOnClick(v: View) = dismiss()

}
