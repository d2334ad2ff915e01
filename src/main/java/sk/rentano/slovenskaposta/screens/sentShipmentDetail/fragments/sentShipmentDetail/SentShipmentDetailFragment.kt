/*
 * Shows one sent shipment as a list of rows and drives its network requests for the shipment, its
 * receipt and invoice documents, and its payment state. setupView attaches the observers and then
 * loads the shipment by the activity's id. A successful reply is posted into the activity-scoped
 * SentShipmentDetailViewModel, and the rows are rebuilt whenever that model's shipment content
 * reports loaded. Every request follows the same order: create a NetworkBoundResource, observe its
 * result once, then load. Navigation, sharing, alerts and payment screens are requested from the
 * activity through handler, and the activity's refresh signals come back through the shared view
 * model.
 */
package sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail

import java.net.HttpURLConnection
import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.ui.binding.RefreshableListToolbarBinding
import network.resource.NetworkBoundResource
import app.sentshipment.SentShipmentDetailAdapter
import app.sentshipment.SentShipmentDetailHandler
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentDocumentPayload
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentPaymentPayload
import sk.rentano.slovenskaposta.data.queryData.GetEphShipmentDocumentQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ContactKind
import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentType
import sk.rentano.slovenskaposta.data.resultBodies.EphPrepaidState
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentDocumentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentPaymentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEventResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.helpers.AccountHelper
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.ShipmentDescriptions
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.activity.viewModels.Refresh
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail.content.models.SentShipmentDetailModel
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.shipments.shipment.HistoryEvent
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentContactView.ContactType
import sk.rentano.slovenskaposta.widgets.shipments.shipments.BottomSelectionType
import sk.rentano.slovenskaposta.widgets.tabMenu.SwipeRefreshState
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import app.shipment.viewmodels.SentShipmentDetailViewModel
import app.shipment.viewmodels.ShipmentViewModel

class SentShipmentDetailFragment :
    BaseFragment<RefreshableListToolbarBinding, ShipmentViewModel, SentShipmentDetailView>(),
    ToolbarView.ToolbarListener, SentShipmentDetailHandler {

    /**
     * The latest request of each kind. Each new request replaces the field before its result is
     * observed.
     */
    private var shipmentCall: NetworkBoundResource<NetworkResourceResult<GetEphShipmentResultBody>, GetEphShipmentPayload>? =
        null
    private var documentCall: NetworkBoundResource<NetworkResourceResult<GetEphShipmentDocumentResultBody>, GetEphShipmentDocumentPayload>? =
        null
    private var paymentCall: NetworkBoundResource<NetworkResourceResult<GetEphShipmentPaymentResultBody>, GetEphShipmentPaymentPayload>? =
        null
    /**
     * Row callbacks come back to this fragment, because it is passed in as the adapter's
     * SentShipmentDetailHandler.
     */
    private val adapter = SentShipmentDetailAdapter(this)

    /**
     * Fragment-scoped, and also returned to the base class as viewModel.
     */
    protected val shipmentViewModel: ShipmentViewModel by viewModels {
        ShipmentViewModel.ShipmentViewModelFactory(this)
    }
    override val viewModel get() = shipmentViewModel

    /**
     * The same instance the activity uses, so the shipment, refresh signal, loading flags and
     * selected flag are shared with it.
     */
    private val sentShipmentViewModel: SentShipmentDetailViewModel by activityViewModels {
        SentShipmentDetailViewModel.SentShipmentDetailViewModelFactory(this)
    }

    override fun setupView(
        binding: RefreshableListToolbarBinding,
        context: Context,
    ) {
        binding.toolbar.setConfiguration(
            ToolbarView.ToolbarConfiguration(
                ToolbarView.ToolbarType.SENT_SHIPMENT_DETAIL,
                this
            )
        )

        binding.recyclerView.adapter = adapter

        // Observers are attached before the first load so that its refresh state, reply and
        // content changes are all seen.
        observeRefreshState()
        observeRefresh()
        observeContent()

        loadShipment(showRefreshing = true)
    }

    override fun inflateBinding(inflater: LayoutInflater): RefreshableListToolbarBinding {
        return RefreshableListToolbarBinding.inflate(inflater)
    }

    fun onBackPressed() {
        handler.onBackPressedAction()
    }

    /**
     * The end icon is set only for shipments with a trackUrl. A click shares a text description of
     * the current shipment.
     */
    override fun onEndIconClick() = observeShipmentData()

    fun observeShipmentData() {
        // A lasting observer. At the first non-null shipment, onShipmentLoaded removes every
        // observer this view lifecycle holds on that LiveData, so each click shares once. A null
        // value keeps it waiting.
        sentShipmentViewModel.getShipment().observe(viewLifecycleOwner) { body ->
            onShipmentLoaded(body)
        }
    }

    /**
     * The sheet and product category are stored right away. The payment result then decides between
     * a second alert, the payment screen, or the payment page.
     */
    override fun onEphSheetSelected(shipmentId: String, productCategory: String, ephSheet: EphSheetResultBody) {
        handler.setEphSheet(ephSheet)
        handler.setProductCategory(productCategory)

        fetchPayment(shipmentId, productCategory, ephSheet)
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onBusinessCodeToggled(isOpened: Boolean) {
        // Stored in the view model so that buildContent keeps the business code row opened or
        // closed across rebuilds.
        shipmentViewModel.setBusinessCodeOpened(isOpened)
    }

    override fun onOpenMap(postId: String, mapFragmentSubMode: MapFragmentSubMode) {
        handler.openMap(postId, mapFragmentSubMode)
    }

    override fun onButtonClick(type: ButtonType) {
        when (type) {
            // The address label button opens the address label screen; no document is requested.
            ButtonType.ADDRESS_LABEL -> handler.openAddressLabel()
            // The receipt and invoice buttons each raise their own flag, and resetLoading clears
            // that flag when the document reply arrives.
            ButtonType.CONFIRMATION -> {
                sentShipmentViewModel.isRefreshing.postValue(true)
                loadDocument(type, EphDocumentType.RECEIPT)
            }

            // The chosen option is handled by the activity's onTypeSelected.
            ButtonType.RECLAMATION -> handler.showBottomSelection(
                listOf(
                    BottomSelectionType.RECLAMATION_CALL,
                    BottomSelectionType.SEND_RECLAMATION
                )
            )

            ButtonType.INVOICE -> {
                sentShipmentViewModel.isLoading.postValue(true)
                loadDocument(type, EphDocumentType.INVOICE)
            }

            else -> Unit
        }
    }

    /**
     * The observer is attached before load, so the payment reply reaches observePayment.
     */
    private fun fetchPayment(shipmentId: String, productCategory: String, ephSheet: EphSheetResultBody) {
        paymentCall = shipmentViewModel.loadPayment(shipmentId)
        observePayment(shipmentId, productCategory, ephSheet)
        paymentCall?.load(GetEphShipmentPaymentPayload())
    }

    private fun loadDocument(buttonType: ButtonType, documentType: EphDocumentType) {
        // Without a shipment id no document request is made.
        handler.shipmentId?.let {
            documentCall = shipmentViewModel.loadDocument(it, GetEphShipmentDocumentQueryData(documentType))
            observeDocument(buttonType)
            documentCall?.load(GetEphShipmentDocumentPayload())
        }
    }

    private fun loadShipment(showRefreshing: Boolean) {
        // Without a shipment id nothing loads. The swipe state is posted after loading starts, and
        // observeShipmentCall posts FINISHED when any reply arrives.
        handler.shipmentId?.let {
            shipmentCall = shipmentViewModel.loadShipment(it)
            observeShipmentCall()
            shipmentCall?.load(GetEphShipmentPayload())
            shipmentViewModel.getSwipeRefreshState().postValue(SwipeRefreshState.fromRefreshing(showRefreshing))
        }
    }

    /**
     * Makes one history entry per event, in the same order. An event whose on is null gets no post
     * office; otherwise the office is looked up and may still be null when not found. Example:
     * three events with on set, null and set give three entries, and only the middle one is built
     * without a lookup.
     */
    private fun mapHistory(events: List<ParcelEventResultBody>): MutableList<HistoryEvent> {
        val historyEvents = mutableListOf<HistoryEvent>()
        for (event in events) {
            if (event.on == null) {
                historyEvents.add(HistoryEvent(event))
                continue
            }
            historyEvents.add(HistoryEvent(event, findPostOffice(event.on)))
        }
        return historyEvents
    }

    private fun findPostOffice(postId: String?): PostOfficeModel? {
        // A null id skips the lookup and gives null.
        return postId?.let { shipmentViewModel.findPostOffice(it) }
    }

    private fun observeShipmentCall() {
        // Any reply ends the refresh state, whatever its outcome.
        shipmentCall?.result?.observeOnce(viewLifecycleOwner) { resource ->
            shipmentViewModel.getSwipeRefreshState().postValue(SwipeRefreshState.FINISHED)
            // On success, ok with a shipment posts it to the shared LiveData. ok with no shipment
            // changes nothing and shows no message, and a reply that is not ok shows a toast.
            if (resource.isSuccess) {
                resource.data?.let { response ->
                    if (response.ok && response.ephShipment != null) {
                        sentShipmentViewModel.getShipment().postValue(response.ephShipment)
                    } else if (!response.ok) {
                        context?.let {
                            Toast.makeText(it, R.string.global_error_message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } else {
                // A failed call with 404 leaves the screen through onBackPressedAction; any other
                // failure only shows a toast.
                if (resource.code == HttpURLConnection.HTTP_NOT_FOUND) {
                    handler.onBackPressedAction()
                } else {
                    context?.let {
                        Toast.makeText(it, R.string.global_error_message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun onShipmentLoaded(shipment: EphShipmentResultBody?) {
        // Null values are skipped, so the observer keeps waiting for a shipment.
        shipment?.let {
            sentShipmentViewModel.getShipment().removeObservers(viewLifecycleOwner)

            context?.let { context ->
                val description = ShipmentDescriptions.describeEphShipment(shipment, context)
                handler.shareText(description)
            }
        }
    }

    private fun observeContent() {
        // Clearing first leaves exactly one content observer for this view lifecycle, however
        // often this runs.
        sentShipmentViewModel.getShipmentContent().liveData.removeObservers(viewLifecycleOwner)
        sentShipmentViewModel.getShipmentContent().liveData.observe(viewLifecycleOwner) {
            onContentChanged()
        }
    }

    private fun onContentChanged() {
        // Changes are ignored until the content reports loaded and has a model.
        if (sentShipmentViewModel.getShipmentContent().isLoaded()) {
            sentShipmentViewModel.getShipmentContent().currentModel()?.let { detail ->
                buildContent(detail)
            }
        }
    }

    /**
     * Rows are added in a fixed order, and each optional block brings its own spacing. Example: a
     * sheet with only the invoice available, no hint, no claims and no events ends with SPACE_20,
     * SPACE_12, the invoice button and the closing SPACE_32.
     */
    private fun buildContent(detail: SentShipmentDetailModel) {
        // The info icon is set only when trackUrl is present; otherwise null is passed.
        detail.ephShipment.let { shipment ->
            binding?.toolbar?.setEndIcon(shipment.trackUrl?.let { R.drawable.ic_info_toolbar })

            val rows = mutableListOf<SentShipmentDetailAdapter.SentShipmentDetailRow>()

            rows.add(
                SentShipmentDetailAdapter.SentShipmentDetailRow.HeaderRow(
                    ephShipment = shipment,
                    postOffice = findPostOffice(shipment.state?.onPostId),
                ),
            )

            // A payment row is shown only while the prepaid state is READY or PENDING. Any other
            // or missing state shows none.
            shipment.sheet?.let { sheet ->
                when (sheet.prepaid?.ephPrepaidState) {
                    EphPrepaidState.READY, EphPrepaidState.PENDING -> {
                        rows.add(
                            SentShipmentDetailAdapter.SentShipmentDetailRow.OnlinePaymentRow(
                                shipment.id,
                                shipment.category,
                                sheet,
                            ),
                        )
                        val size = SpaceSize.SPACE_16
                        rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(size))
                    }

                    else -> Unit
                }
            }

            shipment.hint?.let {
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.InfoRow(it))
                val size = SpaceSize.SPACE_16
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(size))
            }

            shipment.receptionCode?.let { barcode ->
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.BarcodeRow(R.string.shipment_delivery, barcode))
                val size = SpaceSize.SPACE_16
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(size))
            }

            shipment.businessCode?.let { businessCode ->
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.BusinessCodeRow(businessCode, shipmentViewModel.isBusinessCodeOpened()))
                val size = SpaceSize.SPACE_16
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(size))
            }

            if (shipment.sheet?.isDocumentAvailable(EphDocumentType.ADDRESS_LABELS) == true) {
                // The address label button never shows loading, because its click opens a screen
                // and requests no document.
                rows.add(
                    SentShipmentDetailAdapter.SentShipmentDetailRow.ButtonRow(
                        type = ButtonType.ADDRESS_LABEL,
                        isLoading = false,
                    ),
                )
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(SpaceSize.SPACE_32))
            }

            shipment.sender?.let { sender ->
                rows.add(
                    SentShipmentDetailAdapter.SentShipmentDetailRow.ContactRow(
                        ContactType.SENDER,
                        sender.toContactResultBody(ContactKind.SENDER),
                    ),
                )
                val size = SpaceSize.SPACE_16
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(size))
            }

            shipment.recipient?.let { recipient ->
                rows.add(
                    SentShipmentDetailAdapter.SentShipmentDetailRow.ContactRow(
                        ContactType.ADDRESSEE,
                        recipient.toContactResultBody(ContactKind.RECIPIENT),
                    ),
                )
            }

            // The EPH info block appears if either the barcode or the sheet's ephId is present.
            if (shipment.barcode != null || shipment.sheet?.ephId != null) {
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(SpaceSize.SPACE_16))
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.DelimiterRow())
                rows.add(
                    SentShipmentDetailAdapter.SentShipmentDetailRow.SentShipmentEphInfoRow(
                        shipment.barcode,
                        shipment.sheet,
                    ),
                )
            }

            // The summary is always shown, whatever else the shipment has.
            rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(SpaceSize.SPACE_16))
            rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.DelimiterRow())
            rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(SpaceSize.SPACE_16))
            rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SummaryRow(shipment))

            // Price and expiration need a sheet, and the expiration block also needs a date.
            shipment.sheet?.let { sheet ->
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(SpaceSize.SPACE_16))
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.DelimiterRow())
                rows.add(
                    SentShipmentDetailAdapter.SentShipmentDetailRow.PriceRow(
                        ephSheet = sheet,
                        amount = shipment.price,
                    ),
                )

                sheet.expirationDate?.let { expirationDate ->
                    rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(SpaceSize.SPACE_16))
                    rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.DelimiterRow())
                    rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.ExpirationDateRow(expirationDate))
                }
            }

            val hasInvoice =
                shipment.sheet?.isDocumentAvailable(EphDocumentType.INVOICE) == true
            val hasConfirmation =
                shipment.sheet?.isDocumentAvailable(EphDocumentType.RECEIPT) == true
            val canAddClaim = shipment.canAddClaim == true

            // One SPACE_20 opens the button group when at least one button shows, and then every
            // button gets its own SPACE_12 above it. For invoice plus reclamation that gives
            // SPACE_20, SPACE_12, invoice, SPACE_12, reclamation.
            if (hasInvoice || hasConfirmation || canAddClaim) {
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(SpaceSize.SPACE_20))
            }

            if (hasInvoice) {
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(SpaceSize.SPACE_12))
                // The button's loading state is read from the content model.
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.ButtonRow(ButtonType.INVOICE, detail.invoiceButtonLoading))
            }

            if (hasConfirmation) {
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(SpaceSize.SPACE_12))
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.ButtonRow(ButtonType.CONFIRMATION, detail.confirmationButtonLoading))
            }

            if (canAddClaim) {
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(SpaceSize.SPACE_12))
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.ButtonRow(ButtonType.RECLAMATION, false))
            }

            // An empty claims list adds nothing.
            shipment.claims?.let { claims ->
                if (claims.isNotEmpty()) {
                    rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(SpaceSize.SPACE_32))
                    rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.DelimiterRow())
                    rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.ReclamationRow(claims))
                }
            }

            // A non-null but empty events list still adds the history block, with no entries.
            shipment.events?.let { events ->
                val historyRows = mapHistory(events)
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(SpaceSize.SPACE_32))
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.DelimiterRow())
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(SpaceSize.SPACE_4))
                rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.HistoryRow(history = historyRows))
            }

            rows.add(SentShipmentDetailAdapter.SentShipmentDetailRow.SpaceRow(SpaceSize.SPACE_32))

            adapter.submitItems(rows)

            // A payment that was started but has not been registered is reported as failed
            if (sentShipmentViewModel.isShipmentSelected()) {
                // The flag is cleared only after the alert. A REGISTERED state leaves the flag set
                // and shows nothing.
                if (shipment.sheet?.prepaid?.ephPrepaidState != EphPrepaidState.REGISTERED) {
                    handler.showAlert(CustomAlertDialogType.PAYMENT_FAILED)
                    sentShipmentViewModel.setShipmentSelected(false)
                }
            }
        }
    }

    private fun observePayment(
        shipmentId: String,
        productCategory: String,
        ephSheet: EphSheetResultBody,
    ) {
        // Bound to the fragment's lifecycle rather than the view's. A failed call, or a reply
        // without ok true, shows a toast. Only a successful ok reply goes on to update the
        // shipment and act on the prepaid state.
        paymentCall?.result?.observeOnce(this) { result ->
            if (!result.isSuccess || result.data?.ok != true) {
                context?.let {
                    Toast.makeText(it, R.string.global_error_message, Toast.LENGTH_SHORT).show()
                }
            }
            if (result.isSuccess) {
                result.data?.let { response ->
                    if (response.ok) {
                        // Takes the current shipment once and reposts it with the new prepaid
                        // state, so the payment row follows the latest state.
                        sentShipmentViewModel.getShipment().observeOnce(viewLifecycleOwner) {
                            attachPrepaid(response, it)
                        }
                        when (response.prepaid?.ephPrepaidState) {
                            EphPrepaidState.READY -> {
                                // A null parcel count is treated as 0, so it opens the payment
                                // screen. Only a count above 1 shows the multiple-items alert
                                // instead.
                                if ((ephSheet.numParcels ?: 0) > 1) {
                                    handler.showAlert(CustomAlertDialogType.PAYMENT_MULTIPLE_ITEMS)
                                } else {
                                    handler.openPayment(shipmentId, productCategory, ephSheet)
                                }
                            }

                            EphPrepaidState.PENDING -> {
                                // A missing paymentUrl does nothing. The id is stored before
                                // leaving so that the activity's ExtrasLoader can restore it when
                                // started without the shipment id extra.
                                response.prepaid?.paymentUrl?.let { paymentUrl ->
                                    context?.let { context ->
                                        PreferenceHelper.putStringPreference(
                                            "PAYMENT_EPH_SHIPMENT_ID_SHARED_PREFERENCES_KEY",
                                            shipmentId,
                                            context,
                                        )
                                        AccountHelper.openUrlInCustomTab(context, paymentUrl)
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun attachPrepaid(
        response: GetEphShipmentPaymentResultBody,
        shipment: EphShipmentResultBody?,
    ) {
        // Changes the sheet of the shipment object itself, then reposts that same object so the
        // shipment LiveData's observers see the new state. A null shipment, or one without a
        // sheet, is posted as it is.
        shipment?.sheet?.prepaid = response.prepaid

        sentShipmentViewModel.getShipment().postValue(shipment)
    }

    private fun observeDocument(buttonType: ButtonType) {
        documentCall?.result?.observeOnce(viewLifecycleOwner) { result ->
            onDocumentLoaded(buttonType, result)
        }
    }

    private fun onDocumentLoaded(
        buttonType: ButtonType,
        result: NetworkResourceResult<GetEphShipmentDocumentResultBody>,
    ) {
        // The button's loading flag is cleared first, whatever the outcome.
        resetLoading(buttonType)

        if (result.isSuccess) {
            val resultBody = result.data
            val document = resultBody?.document

            // Only a successful call with ok and a document shares the document URL; every other
            // case falls through to the toast.
            if (resultBody?.ok == true && document != null) {
                handler.shareText(document.url)
                return
            }
        }

        context?.let {
            Toast.makeText(it, R.string.global_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun resetLoading(buttonType: ButtonType) {
        // Clears only the flag onButtonClick raised for that button; other types have none.
        when (buttonType) {
            ButtonType.CONFIRMATION -> sentShipmentViewModel.isRefreshing.postValue(false)
            ButtonType.INVOICE -> sentShipmentViewModel.isLoading.postValue(false)
            else -> Unit
        }
    }

    private fun observeRefresh() {
        // Clearing first keeps a single observer on the refresh signal for this view lifecycle.
        sentShipmentViewModel.getRefreshSignal().removeObservers(viewLifecycleOwner)
        sentShipmentViewModel.getRefreshSignal().observe(viewLifecycleOwner) { refresh ->
            onRefresh(refresh)
        }
    }

    private fun onRefresh(refresh: Refresh?) {
        // Reloads without the spinner, then clears the signal. LiveData hands its last value to
        // each new observer, so a signal left in place would reload again.
        if (refresh == Refresh.REFRESH_SENT_SHIPMENT) {
            loadShipment(showRefreshing = false)
            sentShipmentViewModel.getRefreshSignal().postValue(null)
        }
    }

    private fun observeRefreshState() {
        shipmentViewModel.getSwipeRefreshState().observe(viewLifecycleOwner) { state ->
            onRefreshStateChanged(state)
        }

        binding?.refreshLayout?.setOnRefreshListener {
            refreshFromSwipe()
        }
    }

    /**
     * A refreshing state turns the spinner on only after 500 ms, and only if the state is still
     * refreshing at that point; any other state hides it at once. Example: a reply after 200 ms
     * posts FINISHED and hides the spinner, and at 500 ms restoreRefreshing reads FINISHED and
     * keeps it hidden.
     */
    private fun onRefreshStateChanged(state: SwipeRefreshState) {
        if (state.isRefreshing) {
            binding?.refreshLayout?.postDelayed({
                restoreRefreshing()
            }, 500L)
        } else {
            binding?.refreshLayout?.isRefreshing = false
        }
    }

    private fun restoreRefreshing() {
        // Returns when the view is gone. When no state has been posted yet, the spinner is shown.
        val refreshLayout = binding?.refreshLayout ?: return
        val state = shipmentViewModel.getSwipeRefreshState().value
        refreshLayout.isRefreshing = state?.isRefreshing ?: true
    }

    private fun refreshFromSwipe() {
        // A swipe reloads with the refreshing state raised, so the layout stays refreshing until
        // the reply posts FINISHED.
        loadShipment(showRefreshing = true)
    }
}
