/*
 * Shows a two-button alert whose texts and cancelability come from the alert type in the
 * navigation arguments. setupView passes the arguments to the view model, reads them back, fills
 * the binding, then wires both buttons. The cancel text only closes the dialog, while the confirm
 * button reports the type to the handler and then closes it.
 */
package sk.rentano.slovenskaposta.dialogs.customAlert

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BackgroundDialogFragment
import app.ui.binding.TwoButtonsBinding
import customalert.state.CustomAlertViewModel

class CustomAlertDialog :
    BackgroundDialogFragment<TwoButtonsBinding, CustomAlertViewModel, CustomAlertListener>() {

    private val args: CustomAlertDialogArgs by navArgs()
    private val viewModel: CustomAlertViewModel by viewModels {
        CustomAlertViewModel.CustomAlertViewModelFactory(this)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        TwoButtonsBinding.inflate(layoutInflater)

    override fun setupView(binding: TwoButtonsBinding, context: Context) {
        // The arguments are read back through the view model; if getDialogArguments returns null,
        // the block below is skipped, so no texts or click listeners are set.
        viewModel.setDialogArguments(args.parameters)
        viewModel.getDialogArguments()?.let { params ->
            binding.apply {
                subtitleText.setText(params.type.title)
                isCancelable = params.type.cancelable
                // A non-null optionalDescription replaces the type's own description in the title;
                // it is read from args rather than from params.
                if (args.parameters.optionalDescription != null) {
                    titleText.setText(args.parameters.optionalDescription)
                } else {
                    titleText.setText(params.type.description)
                }
                firstButton.setText(params.type.confirmText)

                // Hidden by default, so a type with a null cancelText shows only the confirm
                // button.
                customAlertCancelTV.visibility = View.GONE

                params.type.cancelText?.let { textRes ->
                    customAlertCancelTV.visibility = View.VISIBLE
                    customAlertCancelTV.setText(textRes)
                }

                customAlertCancelTV.setOnClickListener {
                    dismiss()
                }
                firstButton.setOnClickListener {
                    // The handler receives the selected type before dismiss() runs.
                    handler.onDialogTypeSelected(params.type)
                    dismiss()
                }
            }
        }
    }

}
