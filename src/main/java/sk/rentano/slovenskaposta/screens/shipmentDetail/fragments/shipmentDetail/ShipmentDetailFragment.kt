/*
 * Shows one shipment's details as rows in a pull-to-refresh RecyclerView. setupView observes
 * handler.shipment, and each non-null emission stops the refresh indicator, restarts the
 * customs-procedure request and rebuilds the rows. While the handler reports offline the rows are
 * a reduced resend set; otherwise they are the full set, and either set goes to the shared adapter
 * through replaceItems. The fragment is the adapter's row handler, so row callbacks come back here
 * and are mostly forwarded to the handler. The COD confirmation button starts a document request
 * and sets viewModel.isCodConfirmationLoading, then rebuilds the full rows so the button shows
 * that flag.
 */
package sk.rentano.slovenskaposta.screens.shipmentDetail.fragments.shipmentDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseFragment
import app.shipment.viewmodels2.ShipmentDetailViewModel
import app.shipmentdetail.rows.ShipmentDetailAdapter
import app.shipmentdetail.rows.ShipmentDetailRowHandler
import app.ui.binding.RefreshListBinding
import network.resource.NetworkBoundResource

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Shipment
import sk.rentano.slovenskaposta.data.models.ParcelChange
import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.data.payloads.GetCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.payloads.GetShipmentDocumentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ContactKind
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DocumentType
import sk.rentano.slovenskaposta.data.resultBodies.GetCustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentDocumentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEventResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.database.models.PostOfficeType
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.shipments.shipment.HistoryEvent

/**
 * Passes itself to the adapter as ShipmentDetailRowHandler, so every row callback below is invoked
 * by rows the adapter binds.
 */
class ShipmentDetailFragment : BaseFragment<RefreshListBinding, ShipmentDetailViewModel, ShipmentDetailView>(),
    ShipmentDetailRowHandler {
    /**
     * Holds the properties from the last successful customs-procedure result and stays null until
     * one arrives. A failed or pending request does not clear it, so a click can pass a value
     * loaded for an earlier shipment emission.
     */
    private var customsProcedure: CustomsProcedureResultBody? = null
    /**
     * Kept so the previous request's observer can be removed before the next shipment emission
     * replaces it.
     */
    private var customsProcedureRequest: NetworkBoundResource<NetworkResourceResult<GetCustomsProcedureResultBody>, GetCustomsProcedurePayload>? =
        null
    /**
     * Replaced on every COD confirmation click, and only the newest request is observed.
     */
    private var shipmentDocumentRequest: NetworkBoundResource<NetworkResourceResult<GetShipmentDocumentResultBody>, GetShipmentDocumentPayload>? =
        null

    /**
     * A field built once per fragment instance, so the same adapter and its rows are reattached in
     * setupView when the view is recreated.
     */
    private val adapter: ShipmentDetailAdapter = ShipmentDetailAdapter(this)
    /**
     * The factory receives this fragment, and the view model is scoped to it by viewModels.
     */
    override val viewModel: ShipmentDetailViewModel by viewModels {
        ShipmentDetailViewModel.Factory(this)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    /**
     * isRefreshing is set to true, and 500 ms later the indicator is set to whatever the flag then
     * holds. If a shipment arrived within 500 ms, the observer has already reset the flag to false
     * and the indicator never turns on. Otherwise it spins until a non-null shipment clears it.
     */
    override fun setupView(binding: RefreshListBinding, context: Context) {
        binding.recyclerView.setAdapter(this.adapter)
        // Pull-to-refresh only refetches. The indicator is cleared by the shipment observer below,
        // not by this listener.
        binding.refreshLayout.setOnRefreshListener {
            this.refreshShipment()
        }
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
        this.viewModel.isRefreshing = true
        binding.refreshLayout.postDelayed({
            this.stopRefreshing(binding)
        }, 500)

        // Bound to viewLifecycleOwner so the observer ends with the view. Null emissions are
        // ignored and leave the indicator in its current state.
        this.handler.shipment.observe(this.viewLifecycleOwner) {
            if (it != null) {
                this.viewModel.isRefreshing = false
                binding.refreshLayout.isRefreshing = false

                // Runs before the rows are built, so each emission, including each refresh, starts
                // a new customs-procedure request for that shipment id.
                this.observeCustomsProcedure(it)

                // While the handler is offline, only the reduced resend layout is shown.
                if (this.handler.isOffline()) {
                    this.showResendRows(it)
                } else {
                    this.showFullRows(it)
                }
            }
        }
    }

    /**
     * Each call adds a new observer for this id on the view lifecycle. The title depends on
     * whether the office type code equals the BBOX code. The address is made from the non-empty
     * parts of street and city joined with ", ", so an empty street and city "Bratislava" give
     * "Bratislava". When no office is found, the name and address views are hidden.
     */
    override fun bindPostOffice(id: String, title: AppCompatTextView, name: AppCompatTextView, address: AppCompatTextView) {
        this.viewModel.observePostOffice(id).observe(this.viewLifecycleOwner) {
            if (it != null) {
                title.text = if (it.type == PostOfficeType.BBOX.code) {
                    this.getString(R.string.posta_locator)
                } else {
                    this.getString(R.string.post_office)
                }
                name.text = it.name
                address.text = listOf(it.street, it.city).filter { it.isNotEmpty() }.joinToString()
            } else {
                title.text = this.getString(R.string.posta_or_locator_not_found)
                name.visibility = View.GONE
                address.visibility = View.GONE
            }
        }
    }

    /**
     * Refetches on every resume, in addition to pull-to-refresh, so returning from the screens
     * opened below reloads the shipment.
     */
    override fun onResume() {
        super.onResume()
        this.handler.fetchShipment()
    }

    /**
     * Maps an action code to a screen, always passing readOnly as true. Unknown codes and a null
     * shipmentId do nothing. REDIRECT_BBOX and REDIRECT_POST also need a non-null dateTill and are
     * skipped without it, while REDIRECT_ADDRESS opens the resend screen with a null date.
     */
    override fun onChangeAction(action: String, dateTill: String?, extraParams: Map<String, String>?) {
        val shipmentId = this.handler.shipmentId

        if (action == ParcelChange.CHANGE_DAY.code) {
            shipmentId?.let {
                this.openChangeDay(it, true, extraParams)
            }
        } else if (action == ParcelChange.CHANGE_TIME.code) {
            shipmentId?.let {
                this.openChangeTime(it, true, extraParams)
            }
        } else if (action == ParcelChange.PROLONG.code) {
            shipmentId?.let {
                this.openProlong(it, true, extraParams)
            }
        } else if (action == ParcelChange.REDIRECT_ADDRESS.code) {
            shipmentId?.let {
                this.handler.openResend(it, true, null, extraParams)
            }
        } else if (action == ParcelChange.REDIRECT_BBOX.code) {
            if (shipmentId != null && dateTill != null) {
                this.handler.openResend(shipmentId, true, dateTill, extraParams)
            }
        } else if (action == ParcelChange.REDIRECT_POST.code) {
            if (shipmentId != null && dateTill != null) {
                this.handler.openResend(shipmentId, true, dateTill, extraParams)
            }
        } else if (action == ParcelChange.REPEAT.code) {
            shipmentId?.let {
                this.openRedelivery(it, true, extraParams)
            }
        }
    }

    /**
     * This callback and the ones that follow forward their arguments unchanged to the handler.
     */
    override fun openChangeDay(shipmentId: String, readOnly: Boolean, extraParams: Map<String, String>?) {
        this.handler.openChangeDay(shipmentId, readOnly, extraParams)
    }

    override fun openChangeTime(shipmentId: String, readOnly: Boolean, extraParams: Map<String, String>?) {
        this.handler.openChangeTime(shipmentId, readOnly, extraParams)
    }

    override fun openProlong(shipmentId: String, readOnly: Boolean, extraParams: Map<String, String>?) {
        this.handler.openProlong(shipmentId, readOnly, extraParams)
    }

    override fun openRedelivery(shipmentId: String, readOnly: Boolean, extraParams: Map<String, String>?) {
        this.handler.openRedelivery(shipmentId, readOnly, extraParams)
    }

    override fun showResendOptions(shipmentId: String, shipmentChanges: List<ParcelChange>) {
        this.handler.showResendOptions(shipmentId, shipmentChanges)
    }

    override fun openMapView(postOfficeId: String, withHeading: Boolean, mapFragmentSubMode: MapFragmentSubMode) {
        this.handler.openMapView(postOfficeId, withHeading, mapFragmentSubMode)
    }

    /**
     * Passes customsProcedure as it is now, which is null if no request has succeeded yet.
     */
    override fun onCustomsProcedureClick(shipment: Shipment) {
        this.handler.showCustomsProcedure(shipment, customsProcedure)
    }

    /**
     * Only COD_CONFIRMATION is handled, and only when the handler has a shipment id; other button
     * types are ignored.
     */
    override fun onButtonClick(buttonType: ButtonView.ButtonType) {
        if (buttonType === ButtonView.ButtonType.COD_CONFIRMATION) {
            val shipmentId = handler.shipmentId
            if (shipmentId != null) {
                this.requestShipmentDocument(shipmentId, DocumentType.COD_RECEIPT)
            }
        }
    }

    private fun refreshShipment() {
        this.handler.fetchShipment()
    }

    /**
     * Called once, 500 ms after setup, to show the indicator only if the first shipment has not
     * yet arrived.
     */
    private fun stopRefreshing(binding: RefreshListBinding) {
        binding.refreshLayout.isRefreshing = this.viewModel.isRefreshing
    }

    /**
     * Builds the offline layout: a header without a post office, then one of three barcode
     * variants. With a box pin, the pin is followed by the barcode with its till date. Without a
     * pin, a RETAINED shipment whose office is not a BBOX gets the plain barcode and a larger
     * bottom space. Every other case gets the barcode with its till date.
     */
    private fun showResendRows(shipment: Shipment) {
        val rows = mutableListOf<ShipmentDetailAdapter.Row>()
        rows.add(ShipmentDetailAdapter.Row.HeaderRow(shipment, null))
        rows.add(ShipmentDetailAdapter.Row.DelimiterRow())

        if (shipment.bboxPin != null) {
            rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
            rows.add(ShipmentDetailAdapter.Row.BBoxPinRow(shipment.bboxPin))

            rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
            rows.add(ShipmentDetailAdapter.Row.BarcodeWithDateRow(shipment.barcode, shipment.state?.till))

            rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
        } else {
            if (ShipmentState.fromCode(shipment.state?.state) == ShipmentState.RETAINED && !this.isBboxPostOffice(shipment)) {
                rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
                rows.add(ShipmentDetailAdapter.Row.BarcodeRow(shipment.barcode))
                rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_24))
            } else {
                rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
                rows.add(ShipmentDetailAdapter.Row.BarcodeWithDateRow(shipment.barcode, shipment.state?.till))
                rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
            }
        }

        this.adapter.replaceItems(rows)
    }

    /**
     * The office comes from state.on. It is null when on is null or the lookup finds nothing, and
     * then the header gets null and the post info row is left out.
     */
    private fun showFullRows(shipment: Shipment) {
        val postOffice: PostOfficeModel? = shipment.state?.on?.let { on ->
            this.findPostOffice(on)
        }

        val rows = mutableListOf<ShipmentDetailAdapter.Row>()
        rows.add(ShipmentDetailAdapter.Row.HeaderRow(shipment, postOffice))

        if (postOffice != null) {
            rows.add(ShipmentDetailAdapter.Row.PostInfoRow(postOffice))
            rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
        }

        shipment.bboxPin?.let {
            rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_8))
            rows.add(ShipmentDetailAdapter.Row.BBoxPinRow(it))
            rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
        }

        // The customs row appears whenever eck is set, independent of whether customsProcedure has
        // loaded.
        if (shipment.eck != null) {
            rows.add(ShipmentDetailAdapter.Row.CustomsProcedureRow(shipment))
        }

        // The minimal layout with NoInfoRow is used only when all six of these fields are null.
        // parts, insurance, weight, documents and messages are not checked, so a shipment holding
        // only those still takes this branch.
        if (shipment.sender == null && shipment.recipient == null && shipment.category == null &&
            shipment.availableChangeTypes == null && shipment.cod == null && shipment.events == null
        ) {
            rows.add(ShipmentDetailAdapter.Row.DelimiterRow())
            rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
            rows.add(ShipmentDetailAdapter.Row.BarcodeWithDateRow(shipment.barcode, shipment.state?.till))
            rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
            rows.add(ShipmentDetailAdapter.Row.DelimiterRow())

            rows.add(ShipmentDetailAdapter.Row.NoInfoRow())
        } else {
            // The changes are copied into a list for the resend info row, and an empty collection
            // adds nothing.
            if (shipment.changes != null && shipment.changes.isNotEmpty()) {
                rows.add(ShipmentDetailAdapter.Row.ResendInfoRowItem(shipment.changes.toList()))
            }
            // One delimiter covers both contact rows, so it is added at most once even when sender
            // and recipient are both present.
            if (shipment.sender != null || shipment.recipient != null) {
                rows.add(ShipmentDetailAdapter.Row.DelimiterRow())
            }
            if (shipment.sender != null) {
                // The contact is converted with its ContactKind before display, and the converted
                // copy is what the row receives.
                val senderWrapper = shipment.sender!!.toContactResultBodyWithoutSensitiveInformation(ContactKind.SENDER)
                rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
                rows.add(ShipmentDetailAdapter.Row.SenderInfoRowItem(senderWrapper))
            }
            if (shipment.recipient != null) {
                val recipientWrapper = shipment.recipient!!.toContactResultBodyWithoutSensitiveInformation(ContactKind.RECIPIENT)
                rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
                rows.add(ShipmentDetailAdapter.Row.ReceiverInfoRow(recipientWrapper))
            }
            // These rows are added whenever the minimal layout is not used, even if neither
            // contact exists.
            rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
            rows.add(ShipmentDetailAdapter.Row.DelimiterRow())
            rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
            rows.add(ShipmentDetailAdapter.Row.BarcodeWithDateRow(shipment.barcode, shipment.state?.till))
            // The info row is added when any one of these five fields is non-null.
            if (shipment.category != null || shipment.parts != null || shipment.insurance != null ||
                shipment.weight != null || shipment.cod != null
            ) {
                rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
                rows.add(ShipmentDetailAdapter.Row.DelimiterRow())
                rows.add(ShipmentDetailAdapter.Row.InfoRow(shipment))
            }

            // The actions row needs a non-empty list, and a null or empty list adds nothing.
            val availableChangeTypes = shipment.availableChangeTypes
            if (availableChangeTypes != null && availableChangeTypes.isNotEmpty()) {
                rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_32))
                rows.add(ShipmentDetailAdapter.Row.ActionsRow(shipment.id, availableChangeTypes.toList()))
            }

            // The leading space is added only when there was no actions row above. Each
            // COD_RECEIPT document adds its own button, so two such documents give two buttons.
            // Each button takes isCodConfirmationLoading as it is at build time, which is why
            // setLoading rebuilds the rows.
            shipment.documents?.let {
                if (it.isNotEmpty()) {
                    if (shipment.availableChangeTypes.isNullOrEmpty()) {
                        rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
                    }
                    for (document in it) {
                        val type = DocumentType.getDocumentTypeByType(document.type)
                        if (type != null && type === DocumentType.COD_RECEIPT) {
                            rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
                            rows.add(ShipmentDetailAdapter.Row.ButtonRow(
                                ButtonView.ButtonType.COD_CONFIRMATION,
                                this.viewModel.isCodConfirmationLoading
                            ))
                        }
                    }
                    rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
                }
            }

            // Each event is mapped with its post office where one can be looked up, before the
            // history row is added.
            if (shipment.events != null) {
                val events = this.mapHistoryEvents(shipment.events.toList())

                rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
                rows.add(ShipmentDetailAdapter.Row.DelimiterRow())
                rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_12))
                rows.add(ShipmentDetailAdapter.Row.HistoryEventsRow(events))
                rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_24))
            }

            // Codes are resolved through the application's parcel message texts. A code without
            // text, or missing resources, adds no row.
            for (messageCode in shipment.messages) {
                val localizedString = PostaApplication.resources?.parcelMessages?.get(messageCode)?.currentText
                if (localizedString != null) {
                    rows.add(ShipmentDetailAdapter.Row.MessageRow(localizedString))
                }
            }

            // Applies the same RETAINED and non-BBOX rule as showResendRows, but only when there
            // is no box pin.
            if (shipment.bboxPin == null) {
                if (ShipmentState.fromCode(shipment.state?.state) == ShipmentState.RETAINED && !this.isBboxPostOffice(
                        shipment
                    )
                ) {
                    rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_16))
                    rows.add(ShipmentDetailAdapter.Row.BarcodeRow(shipment.barcode))
                    rows.add(ShipmentDetailAdapter.Row.SpaceRowItem(SpaceSize.SPACE_24))
                }
            }
        }

        this.adapter.replaceItems(rows)
    }

    /**
     * A direct synchronous lookup through the view model, used for the header office and for event
     * offices.
     */
    private fun findPostOffice(postOfficeId: String): PostOfficeModel? {
        return this.viewModel.getPostOffice(postOfficeId)
    }

    private fun observeCustomsProcedure(shipment: Shipment) {
        // Replaces the held request on every shipment emission. The result is observed until the
        // next emission replaces the request, or until the view is destroyed.
        this.customsProcedureRequest?.result?.removeObservers(this.viewLifecycleOwner)
        // The observer below is attached after load is called, and then rebuilds nothing; it only
        // stores the result for later clicks.
        this.customsProcedureRequest = this.viewModel.fetchCustomsProcedure(shipment.id)
        this.customsProcedureRequest?.load(GetCustomsProcedurePayload())

        this.customsProcedureRequest?.result?.observe(this.viewLifecycleOwner) {
            this.handleCustomsProcedureResult(it)
        }
    }

    /**
     * Only a successful result with data updates the field. Failures and empty data keep the
     * earlier value.
     */
    private fun handleCustomsProcedureResult(networkResourceResult: NetworkResourceResult<GetCustomsProcedureResultBody>) {
        if (networkResourceResult.isSuccess) {
            val remoteCustomsProcedure = networkResourceResult.data
            if (remoteCustomsProcedure != null) {
                this.customsProcedure = remoteCustomsProcedure.properties
            }
        }
    }

    /**
     * Returns true only when state.on is set, an office is found for it and its type code equals
     * the BBOX code. Both a missing office and a missing on give false.
     */
    fun isBboxPostOffice(shipment: Shipment): Boolean {
        val shipmentState = shipment.state
        val on = shipmentState?.on
        return if (on != null) {
            this.viewModel.getPostOffice(on)?.type == PostOfficeType.BBOX.code
        } else {
            false
        }
    }

    /**
     * Loading is set first, which rebuilds the rows with a loading button. Then the request is
     * created, its result observer is attached and load is started.
     */
    private fun requestShipmentDocument(id: String, type: DocumentType) {
        this.setLoading(true)
        this.shipmentDocumentRequest = this.viewModel.fetchShipmentDocument(id, type)
        this.observeShipmentDocument()
        this.shipmentDocumentRequest?.load(GetShipmentDocumentPayload())
    }

    private fun observeShipmentDocument() {
        // The result goes to handleShipmentDocumentResult through observeOnce, the same helper
        // setLoading uses on the shipment.
        this.shipmentDocumentRequest?.result?.observeOnce(this.viewLifecycleOwner) {
            this.handleShipmentDocumentResult(it)
        }
    }

    /**
     * Loading is cleared before the result is checked, so the button is rebuilt in its normal
     * state on both success and failure.
     */
    private fun handleShipmentDocumentResult(networkResourceResult: NetworkResourceResult<GetShipmentDocumentResultBody>) {
        this.setLoading(false)

        if (networkResourceResult.isSuccess) {
            val successBody = networkResourceResult.data
            // A document is downloaded only when the call succeeded, the body is present, its ok
            // flag is true and it has a document. Every other case ends in the toast.
            if (successBody != null && successBody.ok) {
                val shipmentDocument = networkResourceResult.data?.document
                if (shipmentDocument != null) {
                    this.handler.downloadDocument(shipmentDocument.url)
                    return
                }
            }
        }

        // The error toast is shown only while the fragment still has a context.
        context?.let {
            Toast.makeText(it, R.string.shipment_document_generic_error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The flag lives in the view model, but ButtonRow reads it only when rows are built. For that
     * reason the rows are rebuilt from the handler's current shipment. The rebuild always uses
     * showFullRows, even while the handler is offline.
     */
    private fun setLoading(loading: Boolean) {
        this.viewModel.isCodConfirmationLoading = loading
        this.handler.shipment.observeOnce(this.viewLifecycleOwner) {
            this.onShipmentChanged(it)
        }
    }

    /**
     * A null shipment leaves the current rows unchanged.
     */
    private fun onShipmentChanged(shipment: Shipment?) {
        if (shipment != null) {
            this.showFullRows(shipment)
        }
    }

    /**
     * Events without an on value are built without an office. For the others the lookup result is
     * passed as is, and that result may be null.
     */
    private fun mapHistoryEvents(events: List<ParcelEventResultBody>): List<HistoryEvent> {
        return events.map { event ->
            if (event.on == null) {
                HistoryEvent(event)
            } else {
                HistoryEvent(event, this.findPostOffice((event.on)))
            }
        }
    }
}
