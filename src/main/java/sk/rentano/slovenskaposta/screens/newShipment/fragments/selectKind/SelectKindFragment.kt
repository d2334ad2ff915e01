/*
 * Shows the shipment products passed in through navigation and forwards the user's pick to the
 * shared handler. The navigation arguments feed ProductsViewModel through its factory. setupView
 * configures the toolbar, attaches the adapter and then fills it from the view model. When a kind
 * row reports a choice, the product is stored on the handler first, and only then does the flow
 * branch to an alert or to payment.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.selectKind

import android.content.Context
import android.view.LayoutInflater

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import app.base.BaseFragment
import app.newshipment.NewShipmentHandler
import app.newshipment.NewShipmentsAdapter
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow
import app.ui.binding.RecyclerToolbarListBinding

import viewmodel.ProductsViewModel

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentKindView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class SelectKindFragment :
    BaseFragment<RecyclerToolbarListBinding, ProductsViewModel, SelectKindView>(),
    ToolbarView.ToolbarListener, NewShipmentHandler {

    /**
     * This is lazy, so the bundle is first read when the view model factory runs.
     */
    private val navArgs by navArgs<SelectKindFragmentArgs>()
    /**
     * Receives this fragment as its NewShipmentHandler, which lets row events reach
     * onProductKindChanged.
     */
    private val adapter = NewShipmentsAdapter(this)
    /**
     * Created lazily on first access, and the factory reads navArgs at that point, so the
     * fragment's arguments must already be set.
     */
    override val viewModel: ProductsViewModel by viewModels {
        ProductsViewModel.Factory(
            this,
            products = navArgs.parameters.products,
            properties = navArgs.parameters.properties,
            services = navArgs.parameters.services
        )
    }

    /**
     * Builds a fixed frame around the products: a 24 space, the headline, an 8 space, one kind row
     * per product and a closing 16 space. For example, 3 products give 7 rows, and an empty list
     * still gives 4.
     */
    private fun buildItems() {
        val items = mutableListOf<NewShipmentsAdapterRow>()
        items.add(NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_24))
        items.add(NewShipmentsAdapterRow.HeadlineRow(R.string.select_kind_headline))
        items.add(NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_8))

        viewModel.products.forEach {
            // Every kind row gets the same properties and services objects, and only the product
            // differs.
            items.add(NewShipmentsAdapterRow.ShipmentKindRow(it, viewModel.properties, viewModel.services))
        }

        items.add(NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_16))
        adapter.submitItems(items)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): RecyclerToolbarListBinding {
        return RecyclerToolbarListBinding.inflate(layoutInflater)
    }

    override fun setupView(binding: RecyclerToolbarListBinding, context: Context) {
        binding.toolbar.setConfiguration(
            ToolbarView.ToolbarConfiguration(ToolbarView.ToolbarType.NEW_SHIPMENT_BACK, this))
        binding.recyclerView.adapter = adapter
        buildItems()
    }

    override fun onBackClick() {
        handler.onBackPressedAction()
    }

    override fun onProductKindChanged(product: EphShipmentProduct, shipmentKindType: NewShipmentKindView.ShipmentKindType) {
        // The product is stored before branching, so it is set on both paths.
        handler.setProduct(product)
        // Only ORDINARY_LETTER shows the confirmation alert, and every other kind goes straight to
        // payment.
        when (shipmentKindType) {
            NewShipmentKindView.ShipmentKindType.ORDINARY_LETTER -> {
                handler.showAlert(CustomAlertDialogType.NEW_SHIPMENT_ORDINARY_LETTER)
            } else -> {
                handler.openPayment()
            }
        }

    }

}
