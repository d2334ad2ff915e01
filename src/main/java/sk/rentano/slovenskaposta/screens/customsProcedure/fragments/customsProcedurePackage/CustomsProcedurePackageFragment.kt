/*
 * Shows a customs procedure's package details and lets the user pick one of three follow-up
 * choices before continuing. The customs procedure lives in a MutableLiveData from the handler.
 * setupView observes it, and each posted value rebuilds all rows. A check box change stores its
 * type in the object and posts it, which rebuilds the rows with only that box ticked. The continue
 * button reads the stored choice and calls showPackageInfo, submitPackage or refreshPackage. With
 * no choice stored it does nothing.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedurePackage

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.ui.binding.RecyclerToolbarBinding2
import app.viewmodel.SavedStateViewModel
import customsprocedure.rows.CustomsProcedureAdapter
import customsprocedure.rows.CustomsProcedureHandler
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.CustomsProcedure
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureCheckBoxView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class CustomsProcedurePackageFragment : BaseFragment<RecyclerToolbarBinding2, SavedStateViewModel, CustomsProcedurePackageView>(), ToolbarView.ToolbarListener, CustomsProcedureHandler {

    private fun observeCustomsProcedure() {
        // Tied to viewLifecycleOwner so the observer is removed with the view. Each recreated view
        // registers again through setupView.
        handler.customsProcedure.observe(viewLifecycleOwner, Observer {
            updateRows(it)
        })
    }

    override val viewModel: SavedStateViewModel by viewModels { SavedStateViewModel.SavedStateViewModelFactory(owner = this) }

    override fun inflateBinding(layoutInflater: LayoutInflater) = RecyclerToolbarBinding2.inflate(layoutInflater)

    override fun setupView(binding: RecyclerToolbarBinding2, context: Context) {

        binding.toolbar.setConfiguration(ToolbarView.ToolbarConfiguration(ToolbarView.ToolbarType.CUSTOMS_PROCEDURE, this))
        binding.recyclerView.adapter = this.adapter

        observeCustomsProcedure()
    }

    /**
     * The property initializer runs at construction, so the adapter exists before setupView uses
     * it even though it is declared below.
     */
    private val adapter = CustomsProcedureAdapter(this)

    private fun updateRows(customsProcedure: CustomsProcedure) {
        val rows = mutableListOf<CustomsProcedureAdapter.CustomsProcedureRow>()
        // The title row appears only when a category is set. An unknown category or unloaded
        // resources gives an empty title rather than no row.
        val shipmentCategory = customsProcedure.shipmentCategory
        if (shipmentCategory != null) {
            val parcelCategoryName = PostaApplication.resources?.parcelCategories?.get(shipmentCategory)?.currentText
                    ?: ""
            rows.add(CustomsProcedureAdapter.CustomsProcedureRow.TitleRow(text = parcelCategoryName))
        }
        // The package row is skipped when properties is null. It also carries the handler's
        // tracking number.
        val properties = customsProcedure.properties
        if (properties != null) {
            rows.add(CustomsProcedureAdapter.CustomsProcedureRow.PackageRow(properties, handler.trackingNumber))
        }
        rows.add(CustomsProcedureAdapter.CustomsProcedureRow.SubtitleRow(R.string.shipment_after_verification))
        // Each box is ticked only if its type equals the stored selection, so at most one of the
        // three is ticked and none when nothing is selected.
        rows.add(CustomsProcedureAdapter.CustomsProcedureRow.CheckBoxRow(CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType.SLOVAK_POST_SERVICES_WANTED, customsProcedure.selectedPackageCheckBoxType == CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType.SLOVAK_POST_SERVICES_WANTED))
        rows.add(CustomsProcedureAdapter.CustomsProcedureRow.CheckBoxRow(CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType.SLOVAK_POST_SERVICES_REFUSED, customsProcedure.selectedPackageCheckBoxType == CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType.SLOVAK_POST_SERVICES_REFUSED))
        rows.add(CustomsProcedureAdapter.CustomsProcedureRow.CheckBoxRow(CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType.SHIPMENT_REFUSED, customsProcedure.selectedPackageCheckBoxType == CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType.SHIPMENT_REFUSED))
        rows.add(CustomsProcedureAdapter.CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_32))
        rows.add(CustomsProcedureAdapter.CustomsProcedureRow.ButtonRow(ButtonView.ButtonType.CONTINUE_SP_BLUE))
        rows.add(CustomsProcedureAdapter.CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_16))

        adapter.replaceItems(rows)
    }

    /* Toolbar listener */
    override fun onBackClick() = handler.goBack()

    /* Handler */
    override fun onButtonClicked(buttonType: ButtonView.ButtonType) {
        // The three choices map one to one onto handler calls. For example, a stored
        // SHIPMENT_REFUSED leads to refreshPackage.
        when (buttonType) {
            ButtonView.ButtonType.CONTINUE_SP_BLUE -> {
                // A null LiveData value or a missing selection falls to else, and the button then
                // does nothing.
                val checkBoxType = handler.customsProcedure.value?.selectedPackageCheckBoxType
                when (checkBoxType) {
                    CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType.SLOVAK_POST_SERVICES_WANTED -> handler.showPackageInfo()
                    CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType.SLOVAK_POST_SERVICES_REFUSED -> handler.submitPackage()
                    CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType.SHIPMENT_REFUSED -> handler.refreshPackage()
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * checked is not read, so unticking a box still stores that box as the selection.
     */
    override fun onCheckBoxChanged(checkBoxType: CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType, checked: Boolean) {
        // With no value yet, a new CustomsProcedure is created, and posting it makes it the shared
        // value.
        val current = handler.customsProcedure.value ?: CustomsProcedure()
        current.selectedPackageCheckBoxType = checkBoxType
        handler.customsProcedure.postValue(current)
    }
}
