/*
 * Shows a payment screen listing a shipment's prepaid price, its reserve options and the total,
 * and starts a payment from the selected reserve. setupView reads the sheet and tariff from the
 * activity-scoped shared view model and seeds the selected reserve with the sheet's default item.
 * It then observes the shared payment content, and each loaded model rebuilds the adapter rows.
 * Tapping a reserve row posts it back as the selection; the continue button sends that reserve's
 * id through this fragment's own view model. A successful result with ok true and a payment URL
 * stores the shipment id, opens the URL in a custom tab and finishes the screen.
 */
package sk.rentano.slovenskaposta.screens.payment.fragments.payment

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.ui.binding.ButtonRecyclerToolbarBinding
import network.resource.NetworkBoundResource
import app.payment.PaymentAdapter
import app.payment.PaymentAdapter.Row
import app.payment.PaymentAdapter.Row.CaptionRow
import app.payment.PaymentAdapter.Row.DelimiterMarginRow
import app.payment.PaymentAdapter.Row.PaymentInfoRow
import app.payment.PaymentAdapter.Row.PaymentPriceRow
import app.payment.PaymentAdapter.Row.PaymentReserveRow
import app.payment.PaymentAdapter.Row.SpaceRow
import app.payment.PaymentHandler
import viewmodels.PaymentOptionsViewModel
import viewmodels.PaymentViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.StartEphPaymentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.EphReserveItem
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody
import sk.rentano.slovenskaposta.data.resultBodies.StartEphPaymentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VatType
import sk.rentano.slovenskaposta.helpers.AccountHelper
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.ResourceHelper
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.payment.fragments.payment.content.models.PaymentModel
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonConfiguration
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonListener
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView.ToolbarConfiguration
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView.ToolbarListener
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView.ToolbarType

class PaymentFragment : BaseFragment<ButtonRecyclerToolbarBinding, PaymentViewModel, PaymentView>(), ToolbarListener,
    PaymentHandler, ButtonListener {

    /**
     * Receives this fragment as its PaymentHandler, so reserve row taps arrive in
     * onReserveItemSelected.
     */
    private val adapter = PaymentAdapter(this)

    override val viewModel: PaymentViewModel by viewModels { PaymentViewModel.Factory(this) }

    /**
     * Scoped to the activity, so the sheet, tariff, shipment id, loading flag and selected reserve
     * are shared with other fragments of the same activity.
     */
    private val sharedViewModel: PaymentOptionsViewModel by activityViewModels {
        PaymentOptionsViewModel.ViewModelFactory(this)
    }

    /**
     * Kept between the button click and the result so observePaymentResult can attach to it; each
     * click replaces it with a new request.
     */
    private var startPaymentRequest: NetworkBoundResource<NetworkResourceResult<StartEphPaymentResultBody>, StartEphPaymentPayload>? =
        null

    override fun setupView(binding: ButtonRecyclerToolbarBinding, context: Context) {
        binding.toolbarView.setConfiguration(ToolbarConfiguration(ToolbarType.PAYMENT, this))
        binding.recyclerView.adapter = adapter
        observeLoading()

        // If either the sheet or the tariff is null, no content is observed and the list stays
        // empty, although the button is still configured.
        sharedViewModel.ephSheet?.let { response ->
            sharedViewModel.tariff?.let { tariff ->
                val optionModel = sharedViewModel.selectedReserveItem
                // The first item flagged default becomes the initial selection; with none flagged
                // it is null, and the button ignores clicks until a row is picked.
                val firstReserve = response.prepaid?.reserveItems?.firstOrNull { it.default == true }
                optionModel.postValue(firstReserve)
                sharedViewModel.prepaid.postValue(response.prepaid)
                observeContent(response, tariff)
            }
        }
    }

    private fun observeLoading() {
        binding?.buttonView?.setConfiguration(
            ButtonConfiguration(ButtonType.CONTINUE_SP_BLUE, listener = this)
        )

        // Clearing this owner's observers first keeps a single observer if this runs again for the
        // same view lifecycle.
        sharedViewModel.loading.removeObservers(viewLifecycleOwner)
        sharedViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding?.buttonView?.setupLoading(isLoading)
        }
    }

    private fun observeContent(
        response: EphSheetResultBody,
        tariff: String
    ) {
        sharedViewModel.paymentContent.liveData.removeObservers(viewLifecycleOwner)
        // Fires on every change, but rows are built only once the content reports loaded and has a
        // current model.
        sharedViewModel.paymentContent.liveData.observe(viewLifecycleOwner) {
            if (sharedViewModel.paymentContent.isLoaded()) {
                sharedViewModel.paymentContent.currentModel()?.let {
                    buildContentItems(response, tariff, it)
                }
            }
        }
    }

    private fun buildContentItems(
        response: EphSheetResultBody,
        tariff: String,
        model: PaymentModel
    ) {
        // Without an attached context no rows are built and the adapter keeps its previous list.
        context?.let {
            val rows = mutableListOf<Row>()

            val prepaid = model.ephSheetPrepaid
            // The price row appears only with a price; a null parcel count counts as 0, so the
            // count and pieces text are appended only for 2 or more parcels, e.g. the category
            // name, a space, then 3.
            prepaid.price?.let { price ->
                val title = buildString {
                    append(ResourceHelper.getCategoryNames(tariff).orEmpty())
                    if ((response.numParcels ?: 0) > 1) {
                        append(" ").append(response.numParcels)
                        append(it.getString(R.string.GENERIC__PIECES).format())
                    }
                }
                rows.add(PaymentInfoRow(title, price))
                rows.add(DelimiterMarginRow())
            }
            model.ephReserveItem.reserve?.let { reserve ->
                rows.add(
                    PaymentInfoRow(
                        it.getString(R.string.PAYMENT_OPTIONS__RESERVE),
                        reserve
                    )
                )
            }
            // Each item's default flag is rewritten to match the model's selected id, so exactly
            // the items with that id render as chosen; spacers go only between items, so 3 items
            // give item, space, item, space, item.
            prepaid.reserveItems?.let { reserveItems ->
                reserveItems.forEachIndexed { index, reserveItem ->
                    reserveItem.default = model.ephReserveItem.id == reserveItem.id
                    rows.add(PaymentReserveRow(reserveItem))
                    if (index < reserveItems.size - 1) {
                        rows.add(SpaceRow(SpaceSize.SPACE_8))
                    }
                }
                rows.add(SpaceRow(SpaceSize.SPACE_12))
                rows.add(CaptionRow(R.string.PAYMENT_FRAGMENT__RESERVE_INFO))
                rows.add(SpaceRow(SpaceSize.SPACE_12))
                rows.add(DelimiterMarginRow())
            }
            // The total row needs both a total and a VAT value; a VAT value that getVatType does
            // not map falls back to VatType.INC.
            model.ephReserveItem.total?.let { total ->
                model.ephSheetPrepaid.vat?.let { vatType ->
                    val vat = VatType.getVatType(vatType) ?: VatType.INC
                    rows.add(SpaceRow(SpaceSize.SPACE_16))
                    rows.add(PaymentPriceRow(total, vat))
                    rows.add(SpaceRow(SpaceSize.SPACE_16))
                }
            }
            // Replaces the adapter's rows with this complete list.
            adapter.updateItems(rows)
        }
    }

    /**
     * The continue button reads this shared value when clicked.
     */
    override fun onReserveItemSelected(ephReserveItem: EphReserveItem) {
        sharedViewModel.selectedReserveItem.postValue(ephReserveItem)
    }

    override fun onCloseClick() {
        handler.finish()
    }

    override fun onButtonClick(buttonType: ButtonType) {
        when (buttonType) {
            ButtonType.CONTINUE_SP_BLUE -> {
                // Without a selected reserve the click does nothing and loading is not shown.
                sharedViewModel.selectedReserveItem.value?.let {
                    sharedViewModel.loading.postValue(true)
                    startPayment(it)
                }
            }
            else -> {}
        }
    }

    private fun startPayment(ephReserveItem: EphReserveItem) {
        // When the shared shipment id is null no request is created or sent.
        sharedViewModel.shipmentId?.let {
            startPaymentRequest = viewModel.startEphPayment(it)

            // The result observer is attached before load is called with the selected reserve's
            // id.
            observePaymentResult()
            startPaymentRequest?.load(
                StartEphPaymentPayload(
                    ephReserveItem.id
                )
            )
        }
    }

    private fun observePaymentResult() {
        // Uses the fragment itself as the lifecycle owner rather than viewLifecycleOwner.
        startPaymentRequest?.result?.observeOnce(this) { result ->
            handleStartPaymentResult(result)
        }
    }

    private fun handleStartPaymentResult(result: NetworkResourceResult<StartEphPaymentResultBody>) {
        // Loading is cleared for every result before any branch.
        sharedViewModel.loading.postValue(false)
        // A toast appears when the request failed or the body's ok is not true, which includes a
        // null body.
        if (!result.isSuccess || result.data?.ok != true) {
            context?.let {
                Toast.makeText(it, R.string.global_error_message, Toast.LENGTH_SHORT).show()
            }
        }
        if (result.isSuccess) {
            val body = result.data
            if (body?.ok == true) {
                // With no payment URL, no context or no shipment id, nothing further happens: no
                // toast and the screen stays open.
                body.prepaid?.paymentUrl?.let { paymentUrl ->
                    val context = context ?: return@let
                    sharedViewModel.shipmentId?.let { id ->
                        PreferenceHelper.putStringPreference(
                            "PAYMENT_EPH_SHIPMENT_ID_SHARED_PREFERENCES_KEY",
                            id,
                            context
                        )
                        AccountHelper.openUrlInCustomTab(context, paymentUrl)
                        handler.finish()
                    }
                }
            }
        }
    }

    /**
     * Supplies the binding whose toolbar, recycler and button views setupView configures.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater) =
        ButtonRecyclerToolbarBinding.inflate(layoutInflater)
}
