/*
 * Shows a one-button info dialog built from the InfoDialogType in its navigation arguments. The
 * type supplies the icon, title, description and button text, and a passed description replaces
 * the default one. Pressing the button dismisses the dialog and hands that same type to the
 * listener.
 */
package sk.rentano.slovenskaposta.dialogs.info

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BackgroundDialogFragment
import app.ui.binding.MultiTextIconBinding
import app.shipment.SavedStateViewModel

class InfoDialog : BackgroundDialogFragment<MultiTextIconBinding, SavedStateViewModel, InfoDialogListener>() {
    private val viewModel: SavedStateViewModel by viewModels { SavedStateViewModel.Factory(this) }
    private val args: InfoDialogArgs by navArgs()

    private fun onConfirmClicked(view: View) {
        // Dismissal is requested before the listener call, so the handler runs while this dialog
        // is already closing.
        dismiss()
        handler.onInfoTypeSelected(args.parameters.type)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): MultiTextIconBinding {
        return MultiTextIconBinding.inflate(layoutInflater)
    }

    override fun setupView(binding: MultiTextIconBinding, context: Context) {
        // Hidden first so that a type without iconRes leaves no empty image space.
        binding.imageView.visibility = View.GONE
        args.parameters.type.iconRes?.let {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(it)
        }
        binding.thirdText.setText(context.getString(args.parameters.type.titleRes))
        binding.firstText.setText(context.getString(args.parameters.type.buttonTextRes))
        args.parameters.optionalDescription?.let {
            binding.secondText.setText(it)
        } ?: run {
            binding.secondText.setText(context.getString(args.parameters.type.descriptionRes))
        }
        binding.firstText.setOnClickListener {
            onConfirmClicked(it)
        }
    }
}
