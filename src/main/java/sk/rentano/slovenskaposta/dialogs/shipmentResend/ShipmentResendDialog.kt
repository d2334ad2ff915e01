/*
 * Offers redirect choices for a shipment, showing only those listed in the navigation arguments'
 * change list. Each choice dismisses the dialog and then notifies the handler with the shipment
 * id. Address redirection calls onResend. Post and shipment-box redirection both call
 * onResendConfirmed, told apart by the boolean flag.
 */
package sk.rentano.slovenskaposta.dialogs.shipmentResend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.base.BackgroundDialogFragment
import app.ui.binding.ThreeTextRowBinding
import sk.rentano.slovenskaposta.data.models.ParcelChange
import viewmodel3.StateViewModel

class ShipmentResendDialog : BackgroundDialogFragment<ThreeTextRowBinding, StateViewModel, ShipmentResendListener>() {

    private val args: ShipmentResendDialogArgs by navArgs()
    private val viewModel: StateViewModel by viewModels { createViewModelFactory(this) }

    override fun inflateBinding(layoutInflater: LayoutInflater): ThreeTextRowBinding =
        ThreeTextRowBinding.inflate(layoutInflater)

    override fun setupView(binding: ThreeTextRowBinding, context: Context) {
        // All three options start hidden, so any change missing from the list stays invisible. An
        // empty list leaves the dialog with no choices.
        binding.resendToAdressTV.visibility = View.GONE
        binding.resendToPostTV.visibility = View.GONE
        binding.resendToShipmentBoxTV.visibility = View.GONE

        // Duplicate entries just repeat the same visibility and listener assignment, and other
        // ParcelChange values are ignored.
        args.parameters.shipmentChanges.forEach {
            when (it) {
                ParcelChange.REDIRECT_ADDRESS -> {
                    binding.resendToAdressTV.visibility = View.VISIBLE
                    // Inside the listener, "it" is the clicked View, not the loop's ParcelChange.
                    binding.resendToAdressTV.setOnClickListener { onAddressClicked(this, it) }
                }
                ParcelChange.REDIRECT_POST -> {
                    binding.resendToPostTV.visibility = View.VISIBLE
                    binding.resendToPostTV.setOnClickListener { onPostClicked(this, it) }
                }
                ParcelChange.REDIRECT_BBOX -> {
                    binding.resendToShipmentBoxTV.visibility = View.VISIBLE
                    binding.resendToShipmentBoxTV.setOnClickListener { onShipmentBoxClicked(this, it) }
                }
                else -> {
                    /*Do nothing */
                }
            }
        }
    }


    private companion object {

        fun onShipmentBoxClicked(dialog: ShipmentResendDialog, view: View) {
            dialog.dismiss()
            // The shipment-box option passes true, and onPostClicked passes false for the same
            // callback.
            dialog.handler.onResendConfirmed(dialog.args.parameters.shipmentId, true)
        }


        fun createViewModelFactory(dialog: ShipmentResendDialog): ViewModelProvider.Factory =
            StateViewModel.Factory(dialog)


        fun onAddressClicked(dialog: ShipmentResendDialog, view: View) {
            dialog.dismiss()
            dialog.handler.onResend(dialog.args.parameters.shipmentId)
        }

        fun onPostClicked(dialog: ShipmentResendDialog, view: View) {
            dialog.dismiss()
            dialog.handler.onResendConfirmed(dialog.args.parameters.shipmentId, false)
        }
    }
}
