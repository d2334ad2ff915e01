/*
 * Shows a bottom sheet listing the selection types passed in through navigation arguments and
 * reports the chosen one to the sheet's handler. setupView attaches the adapter to the recycler
 * view, then wraps each type as an item row and submits the rows. Selecting a row dismisses the
 * sheet and forwards its type.
 */
package sk.rentano.slovenskaposta.dialogs.bottomSelection

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BaseBottomSheet
import app.ui.binding.RecyclerViewBinding2
import selection.BottomSelectionAdapter
import selection.BottomSelectionItemListener
import sk.rentano.slovenskaposta.widgets.shipments.shipments.BottomSelectionType
import ui.state.StateViewModel

class BottomSelectionDialog : BaseBottomSheet<RecyclerViewBinding2, StateViewModel, BottomSelectionListener>(),
    BottomSelectionItemListener {

    private val args by navArgs<BottomSelectionDialogArgs>()
    private val adapter = BottomSelectionAdapter(this)
    private val viewModel by viewModels<StateViewModel> { StateViewModel.Factory(this) }

    override fun inflateBinding(layoutInflater: LayoutInflater) = RecyclerViewBinding2.inflate(layoutInflater)

    override fun setupView(binding: RecyclerViewBinding2, context: Context) {
        with(binding.recyclerView) {
            adapter = this@BottomSelectionDialog.adapter
        }

        submitItems(args.parameters.selectionTypes)
    }

    private fun submitItems(list: List<BottomSelectionType>) {
        val items = mutableListOf<BottomSelectionAdapter.Row>()
        items.addAll(list.map { BottomSelectionAdapter.Row.Item(it) })
        adapter.submitList(items)
    }

    /**
     * The sheet is dismissed first, and only then is handler.onTypeSelected called, so the handler
     * runs after the sheet has been asked to close.
     */
    override fun onItemSelected(type: BottomSelectionType) {
        dismiss()
        handler.onTypeSelected(type)
    }
}
