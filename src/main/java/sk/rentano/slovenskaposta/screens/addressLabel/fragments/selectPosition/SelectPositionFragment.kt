/*
 * Lets the user pick a label position on a preview of the document format given in the navigation
 * arguments. The view model starts from the argument's position and holds the current choice. Each
 * tap stores the new position and rebuilds the preview. The toolbar end icon hands the position to
 * handler.setPosition and then goes back, while back goes without calling setPosition.
 */
package sk.rentano.slovenskaposta.screens.addressLabel.fragments.selectPosition

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.selection.SelectedPositionViewModel
import app.ui.binding.AddressLabelScreenBinding
import sk.rentano.slovenskaposta.widgets.addressLabel.AddressLabelPositionView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class SelectPositionFragment : BaseFragment<AddressLabelScreenBinding, SelectedPositionViewModel, SelectPositionView>(), ToolbarView.ToolbarListener, AddressLabelPositionView.AddressLabelPositionListener {

    private val navArgs by navArgs<SelectPositionFragmentArgs>()
    /**
     * The factory runs only when no view model exists yet, so the argument sets the start value
     * once and does not reset a choice an existing view model holds.
     */
    override val viewModel: SelectedPositionViewModel by viewModels(factoryProducer = { SelectedPositionViewModel.Factory(this, position = navArgs.parameters.selectedPosition) })

    override fun inflateBinding(layoutInflater: LayoutInflater): AddressLabelScreenBinding {
        return AddressLabelScreenBinding.inflate(layoutInflater)
    }

    /**
     * Replaces the whole configuration instead of changing it, so the preview is drawn from the
     * latest selectedPosition. With no binding, the safe calls make it do nothing.
     */
    private fun updatePositionView() {
        binding?.addressLabelView?.configuration = AddressLabelPositionView.AddressLabelPositionConfiguration(
            ephDocumentFormat = navArgs.parameters.ephDocumentFormat,
            selectedPosition = viewModel.selectedPosition,
            listener = this
        )
    }

    override fun setupView(binding: AddressLabelScreenBinding, context: Context) {
        binding.toolbar.configuration = ToolbarView.ToolbarConfiguration(ToolbarView.ToolbarType.ADDRESS_LABEL_SELECT_POSITION, this)
        updatePositionView()
    }

    override fun onEndIconClick() = onConfirmClicked()

    /**
     * Uses the position held right now, which is the argument's value if the user never tapped.
     */
    fun onConfirmClicked() {
        handler.setPosition(viewModel.selectedPosition)
        navigateBack()
    }

    override fun onBackClick() = navigateBack()

    fun navigateBack() {
        handler.onBackPressedAction()
    }

    /**
     * The position is stored as given, with no range check in this fragment, and the preview is
     * rebuilt to show it.
     */
    override fun onLabelPositionSelected(position: Int) {
        viewModel.selectedPosition = position
        updatePositionView()
    }
}
