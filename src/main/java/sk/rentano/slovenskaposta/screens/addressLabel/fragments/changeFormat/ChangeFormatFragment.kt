/*
 * Shows the document formats from handler.formats as a list and, when one is tapped, passes it to
 * handler.selectFormat and then leaves through handler.onBackPressedAction. The toolbar back
 * button leaves the same way without choosing anything. setupView attaches the adapter to the list
 * and then fills it, so the rows come from the formats available when the view is built.
 */
package sk.rentano.slovenskaposta.screens.addressLabel.fragments.changeFormat

import app.viewmodel.saved.SavedStateViewModel
import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.ui.binding.ChangeFormatBinding
import formatadapter.ChangeFormatAdapter
import formatadapter.ChangeFormatAdapterListener
import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentFormat
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class ChangeFormatFragment :
    BaseFragment<ChangeFormatBinding, SavedStateViewModel, ChangeFormatView>(), ToolbarView.ToolbarListener,
    ChangeFormatAdapterListener {

    /**
     * Created once per fragment with the fragment as its listener, then attached again in
     * setupView each time a view is built.
     */
    private val adapter = ChangeFormatAdapter(this)

    override val viewModel: SavedStateViewModel by viewModels(
        factoryProducer = { SavedStateViewModel.Factory(this) }
    )

    override fun inflateBinding(layoutInflater: LayoutInflater): ChangeFormatBinding {
        return ChangeFormatBinding.inflate(layoutInflater)
    }

    /**
     * Builds a new list with one Format item per entry, keeping the order of handler.formats, and
     * submits it whole. An empty formats list submits an empty list.
     */
    private fun updateAdapter() {
        val data = mutableListOf<ChangeFormatAdapter.Item>()

        handler.formats.forEach {
            data.add(ChangeFormatAdapter.Item.Format(it))
        }

        adapter.submit(data)
    }

    override fun setupView(binding: ChangeFormatBinding, context: Context) {
        binding.toolbar.configuration = ToolbarView.ToolbarConfiguration(ToolbarView.ToolbarType.ADDRESS_LABEL_CHANGE_FORMAT, this)
        binding.formatList.adapter = adapter
        updateAdapter()
    }

    /**
     * The handler gets the chosen format before it is asked to go back, so the choice is handed
     * over even though the screen closes at once.
     */
    override fun onFormatSelected(ephDocumentFormat: EphDocumentFormat) {
        handler.selectFormat(ephDocumentFormat)
        navigateBack()
    }

    override fun onBackClick() = navigateBack()

    fun navigateBack() {
        handler.onBackPressedAction()
    }
}
