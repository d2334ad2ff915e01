package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaRunningDetail

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import ixlaza.rows.IxlaZaAdapter
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow.DelimiterRow
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow.PackageRow
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow.SpaceRow
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow.TextRow
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow.TitleRow
import ixlaza.rows.IxlaZaHandler
import app.ui.binding.ToolbarListBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.IxlaZa
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import ixlaza.IxlaZaViewModel

class IxlaZaRunningDetailFragment : BaseFragment<ToolbarListBinding, IxlaZaViewModel, IxlaZaRunningDetailView>(),
    ToolbarView.ToolbarListener,
    IxlaZaHandler {

    private val adapter = IxlaZaAdapter(this)

    override val viewModel: IxlaZaViewModel by viewModels { IxlaZaViewModel.IxlaZaViewModelFactory(this) }

    override fun inflateBinding(layoutInflater: LayoutInflater): ToolbarListBinding =
        ToolbarListBinding.inflate(layoutInflater)

    override fun setupView(binding: ToolbarListBinding, context: Context) {
        binding.toolbar.setConfiguration(
            ToolbarView.ToolbarConfiguration(
                ToolbarView.ToolbarType.CUSTOMS_PROCEDURE,
                this
            )
        )
        binding.recyclerView.adapter = adapter
        observeProcedure()
    }

    override fun onButtonClicked(type: ButtonView.ButtonType) {
        // Buttons have no action on this screen.
    }

    override fun onBackClick() {
        handler.goBack()
    }

    private fun observeProcedure() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed. Each
        // emission rebuilds the whole list.
        handler.ixlaZa.observe(viewLifecycleOwner) { ixlaZa ->
            buildItems(ixlaZa)
        }
    }

    private fun buildItems(ixlaZa: IxlaZa) {
        val items = mutableListOf<IxlaZaRow>()

        // The title row appears only when a category is set. A missing resource or unknown
        // category still adds the row, with empty text.
        ixlaZa.shipmentCategory?.let { category ->
            val title = PostaApplication.resources?.parcelCategories?.get(category)?.currentText.orEmpty()
            items.add(TitleRow(text = title))
        }

        items.add(TextRow(R.string.java_customs_procedure_running_title_text))

        // Two stacked spacers give 8 + 16 of space before the delimiter.
        items.add(SpaceRow(SpaceSize.SPACE_8))
        items.add(SpaceRow(SpaceSize.SPACE_16))

        items.add(DelimiterRow())

        // The package row appears only when properties exist, and it is shown disabled.
        ixlaZa.properties?.let { procedure ->
            items.add(
                PackageRow(
                    ixlaZa = procedure,
                    label = handler.trackingNumber,
                    enabled = false
                )
            )
        }

        // Replaces rather than appends, so repeated emissions never duplicate rows.
        adapter.replaceItems(items)
    }
}
