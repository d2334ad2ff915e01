/*
 * Shows an edit field prefilled with a shipment's label and lets the user save or cancel. Label
 * text comes from the navigation arguments. Click handling lives in a private companion that
 * receives the dialog explicitly. On save, an empty field sends an error string resource to the
 * handler's onPositionSelected and keeps the dialog open. Otherwise the entered text goes to
 * onNameEntered and the dialog closes.
 */
package sk.rentano.slovenskaposta.dialogs.shipmentRename

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.base.BackgroundDialogFragment
import app.ui.binding.TwoTextInputBinding
import sk.rentano.slovenskaposta.R
import app.viewmodels.state.ShipmentStateViewModel

class ShipmentRenameDialog: BackgroundDialogFragment<TwoTextInputBinding, ShipmentStateViewModel, ShipmentRenameListener>() {

    private val args: ShipmentRenameDialogArgs by navArgs()
    private val viewModel: ShipmentStateViewModel by viewModels { createViewModelFactory(this) }

    override fun inflateBinding(layoutInflater: LayoutInflater): TwoTextInputBinding =
        TwoTextInputBinding.inflate(layoutInflater)


    /**
     * Runs with the inflated binding, so the prefilled text and both click listeners are set
     * together.
     */
    override fun setupView(binding: TwoTextInputBinding, context: Context) {
        binding.inputField.setText(args.parameters.label)
        binding.firstLabel.setOnClickListener { onSaveClicked(binding, this, it) }
        binding.secondLabel.setOnClickListener { onCancelClicked(this, it) }
    }

    private companion object {

        fun createViewModelFactory(dialog: ShipmentRenameDialog): ViewModelProvider.Factory =
            ShipmentStateViewModel.ShipmentStateViewModelFactory(dialog)


        fun onSaveClicked(binding: TwoTextInputBinding, dialog: ShipmentRenameDialog, view: View) {
            // Only an empty field takes the error branch, and whitespace-only text counts as
            // valid. If the text is null, the comparison is false, so onNameEntered receives null.
            if(binding.inputField.text?.length == 0) {
                dialog.handler.onPositionSelected(R.string.invalid_value_error)
            } else {
                dialog.handler.onNameEntered(binding.inputField.text?.toString())
                // The dialog is dismissed only after a successful entry, so an error leaves it
                // open for correction.
                dialog.dismiss()
            }
        }


        fun onCancelClicked(dialog: ShipmentRenameDialog, view: View) {
            dialog.dismiss()
        }
    }
}
