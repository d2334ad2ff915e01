/*
 * Shows the payment step of the new-shipment flow as a toolbar over a recycler list, and moves on
 * to shipment properties once a validation result arrives. setupView sets up the back toolbar,
 * attaches the adapter and fills it with fixed rows. The fragment passes itself to the adapter as
 * its NewShipmentHandler. onPaymentTypeChanged forwards the chosen type to handler, then listens
 * on handler.validateResult and calls openShipmentProperties on the next value posted.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.selectPayment

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.ui.binding.ToolbarRecyclerBinding
import app.newshipment.NewShipmentHandler
import app.newshipment.NewShipmentsAdapter
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.EphPaymentType
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody
import sk.rentano.slovenskaposta.helpers.observeSkippingInitial
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import viewmodels.SelectPaymentViewModel

class SelectPaymentFragment : BaseFragment<ToolbarRecyclerBinding, SelectPaymentViewModel, SelectPaymentView>(), ToolbarView.ToolbarListener,
    NewShipmentHandler {

    /**
     * Built once per fragment instance with the fragment as its handler, so row callbacks reach
     * this class; it is refilled each time setupView runs.
     */
    private val adapter = NewShipmentsAdapter(this)
    /**
     * The factory receives the fragment, so the view model is built from it rather than by a
     * default constructor.
     */
    override val viewModel: SelectPaymentViewModel by viewModels {
        SelectPaymentViewModel.SelectPaymentViewModelFactory(this)
    }

    override fun setupView(binding: ToolbarRecyclerBinding, context: Context) {
        binding.toolbar.setConfiguration(ToolbarView.ToolbarConfiguration(
            ToolbarView.ToolbarType.NEW_SHIPMENT_BACK,this))
        binding.recyclerView.adapter = adapter

        buildItems()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ToolbarRecyclerBinding {
        return ToolbarRecyclerBinding.inflate(layoutInflater)
    }

    /**
     * Rows appear in list order: 24 spacing, the title, 8 spacing, one row each for the H and OL
     * payment types, then 16 trailing spacing. The list is fixed and does not reflect a previously
     * chosen type.
     */
    private fun buildItems() {
        val rows = mutableListOf<NewShipmentsAdapter.NewShipmentsAdapterRow>()
        rows.add(NewShipmentsAdapter.NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_24))
        rows.add(NewShipmentsAdapter.NewShipmentsAdapterRow.HeadlineRow(R.string.newShipment_selectPayment_title))
        rows.add(NewShipmentsAdapter.NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_8))
        rows.add(NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentPaymentRow(EphPaymentType.H))
        rows.add(NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentPaymentRow(EphPaymentType.OL))
        rows.add(NewShipmentsAdapter.NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_16))
        adapter.submitItems(rows)
    }

    override fun onBackClick() {
        handler.onBackPressedAction()
    }

    /**
     * Order matters: the type is set first, then the observer is re-attached so that only a result
     * posted afterwards navigates, and loading is cleared last.
     */
    override fun onPaymentTypeChanged(ephPaymentType: EphPaymentType) {
        handler.setPaymentType(ephPaymentType)
        observeValidation()
        handler.setLoading(false)
    }

    private fun observeValidation() {
        // Removing every observer tied to this owner keeps repeated selections from stacking
        // observers, which would open the properties step once per extra observer.
        handler.validateResult.removeObservers(viewLifecycleOwner)
        // Skips the value already held so an earlier validation result does not open the
        // properties step as soon as the observer is attached. Only a result posted after this
        // call navigates.
        handler.validateResult.observeSkippingInitial(viewLifecycleOwner) { body ->
            proceedAfterValidation(this, body)
        }
    }

    private fun proceedAfterValidation(f: SelectPaymentFragment, t: ValidateEphShipmentResultBody) {
        f.handler.openShipmentProperties()
    }
}
