package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaPackage

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.ui.binding.RecyclerToolbarBinding2
import app.viewmodel.SavedStateViewModel
import ixlaza.rows.IxlaZaAdapter
import ixlaza.rows.IxlaZaHandler
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.IxlaZa
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.ixlaZa.IxlaZaCheckBoxView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class IxlaZaPackageFragment : BaseFragment<RecyclerToolbarBinding2, SavedStateViewModel, IxlaZaPackageView>(), ToolbarView.ToolbarListener, IxlaZaHandler {

    private fun observeIxlaZa() {
        // Tied to viewLifecycleOwner so the observer is removed with the view. Each recreated view
        // registers again through setupView.
        handler.ixlaZa.observe(viewLifecycleOwner, Observer {
            updateRows(it)
        })
    }

    override val viewModel: SavedStateViewModel by viewModels { SavedStateViewModel.SavedStateViewModelFactory(owner = this) }

    override fun inflateBinding(layoutInflater: LayoutInflater) = RecyclerToolbarBinding2.inflate(layoutInflater)

    override fun setupView(binding: RecyclerToolbarBinding2, context: Context) {

        binding.toolbar.setConfiguration(ToolbarView.ToolbarConfiguration(ToolbarView.ToolbarType.CUSTOMS_PROCEDURE, this))
        binding.recyclerView.adapter = this.adapter

        observeIxlaZa()
    }

    private val adapter = IxlaZaAdapter(this)

    private fun updateRows(ixlaZa: IxlaZa) {
        val rows = mutableListOf<IxlaZaAdapter.IxlaZaRow>()
        val shipmentCategory = ixlaZa.shipmentCategory
        if (shipmentCategory != null) {
            // A missing category, missing resources or missing text still shows a title row, with
            // empty text.
            val parcelCategoryName = PostaApplication.resources?.parcelCategories?.get(shipmentCategory)?.currentText
                    ?: ""
            rows.add(IxlaZaAdapter.IxlaZaRow.TitleRow(text = parcelCategoryName))
        }
        val properties = ixlaZa.properties
        if (properties != null) {
            // The package row is added only when properties exist. Its tracking number comes from
            // the handler, not from the observed value.
            rows.add(IxlaZaAdapter.IxlaZaRow.PackageRow(properties, handler.trackingNumber))
        }
        rows.add(IxlaZaAdapter.IxlaZaRow.SubtitleRow(R.string.shipment_after_verification))
        // A box is checked only when it equals the selected type, so at most one of the three is
        // checked.
        rows.add(IxlaZaAdapter.IxlaZaRow.CheckBoxRow(IxlaZaCheckBoxView.IxlaZaCheckBoxType.SLOVAK_POST_SERVICES_WANTED, ixlaZa.selectedPackageCheckBoxType == IxlaZaCheckBoxView.IxlaZaCheckBoxType.SLOVAK_POST_SERVICES_WANTED))
        rows.add(IxlaZaAdapter.IxlaZaRow.CheckBoxRow(IxlaZaCheckBoxView.IxlaZaCheckBoxType.SLOVAK_POST_SERVICES_REFUSED, ixlaZa.selectedPackageCheckBoxType == IxlaZaCheckBoxView.IxlaZaCheckBoxType.SLOVAK_POST_SERVICES_REFUSED))
        rows.add(IxlaZaAdapter.IxlaZaRow.CheckBoxRow(IxlaZaCheckBoxView.IxlaZaCheckBoxType.SHIPMENT_REFUSED, ixlaZa.selectedPackageCheckBoxType == IxlaZaCheckBoxView.IxlaZaCheckBoxType.SHIPMENT_REFUSED))
        rows.add(IxlaZaAdapter.IxlaZaRow.SpaceRow(SpaceSize.SPACE_32))
        rows.add(IxlaZaAdapter.IxlaZaRow.ButtonRow(ButtonView.ButtonType.CONTINUE_SP_BLUE))
        rows.add(IxlaZaAdapter.IxlaZaRow.SpaceRow(SpaceSize.SPACE_16))

        // The whole list is rebuilt and replaced on every change, never patched.
        adapter.replaceItems(rows)
    }

    /* Toolbar listener */
    override fun onBackClick() = handler.goBack()

    /* Handler */
    override fun onButtonClicked(buttonType: ButtonView.ButtonType) {
        when (buttonType) {
            ButtonView.ButtonType.CONTINUE_SP_BLUE -> {
                // With nothing selected (null), Continue does nothing. Each choice leads to a
                // different handler action.
                val checkBoxType = handler.ixlaZa.value?.selectedPackageCheckBoxType
                when (checkBoxType) {
                    IxlaZaCheckBoxView.IxlaZaCheckBoxType.SLOVAK_POST_SERVICES_WANTED -> handler.showPackageInfo()
                    IxlaZaCheckBoxView.IxlaZaCheckBoxType.SLOVAK_POST_SERVICES_REFUSED -> handler.submitPackage()
                    IxlaZaCheckBoxView.IxlaZaCheckBoxType.SHIPMENT_REFUSED -> handler.refreshPackage()
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun onCheckBoxChanged(checkBoxType: IxlaZaCheckBoxView.IxlaZaCheckBoxType, checked: Boolean) {
        // Any box only replaces the single selected type, so choosing one unchecks the others when
        // the rows are rebuilt. With no value yet, a new IxlaZa is started. postValue
        // delivers on the main thread later, and the observer then redraws the rows.
        val current = handler.ixlaZa.value ?: IxlaZa()
        current.selectedPackageCheckBoxType = checkBoxType
        handler.ixlaZa.postValue(current)
    }
}
