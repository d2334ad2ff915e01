/*
 * Shows a read-only detail of a customs procedure that is already running. setupView points the
 * toolbar at this fragment, attaches the row adapter and starts observing the handler's
 * customsProcedure LiveData. Each emitted procedure becomes a fresh list of rows that replaces the
 * adapter's content. The screen only reads the procedure and tracking number from the handler and
 * sends it the back action; it submits nothing.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureRunningDetail

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import customsprocedure.rows.CustomsProcedureAdapter
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow.DelimiterRow
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow.PackageRow
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow.SpaceRow
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow.TextRow
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow.TitleRow
import customsprocedure.rows.CustomsProcedureHandler
import app.ui.binding.ToolbarListBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.CustomsProcedure
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import customsprocedure.CustomsProcedureViewModel

class CustomsProcedureRunningDetailFragment : BaseFragment<ToolbarListBinding, CustomsProcedureViewModel, CustomsProcedureRunningDetailView>(),
    ToolbarView.ToolbarListener,
    CustomsProcedureHandler {

    private val adapter = CustomsProcedureAdapter(this)

    override val viewModel: CustomsProcedureViewModel by viewModels { CustomsProcedureViewModel.CustomsProcedureViewModelFactory(this) }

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
        // Observation starts only after the adapter is attached, so the first emission already has
        // a list to fill.
        observeProcedure()
    }

    override fun onButtonClicked(type: ButtonView.ButtonType) {
        // Buttons have no action on this screen.
    }

    override fun onBackClick() {
        handler.goBack()
    }

    private fun observeProcedure() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and start again
        // on a new view when setupView runs again.
        handler.customsProcedure.observe(viewLifecycleOwner) { customsProcedure ->
            buildItems(customsProcedure)
        }
    }

    private fun buildItems(customsProcedure: CustomsProcedure) {
        val items = mutableListOf<CustomsProcedureRow>()

        // The title row appears only when a category is set; missing resources or an unknown
        // category give an empty title rather than no row.
        customsProcedure.shipmentCategory?.let { category ->
            val title = PostaApplication.resources?.parcelCategories?.get(category)?.currentText.orEmpty()
            items.add(TitleRow(text = title))
        }

        items.add(TextRow(R.string.java_customs_procedure_running_title_text))

        items.add(SpaceRow(SpaceSize.SPACE_8))
        items.add(SpaceRow(SpaceSize.SPACE_16))

        items.add(DelimiterRow())

        // The package row is disabled and labelled with the handler's tracking number. Example: a
        // procedure with neither category nor properties yields four rows: the text, two spaces
        // and the delimiter.
        customsProcedure.properties?.let { procedure ->
            items.add(
                PackageRow(
                    customsProcedure = procedure,
                    label = handler.trackingNumber,
                    enabled = false
                )
            )
        }

        // The whole list is replaced on every emission, so rows never pile up across updates.
        adapter.replaceItems(items)
    }
}
