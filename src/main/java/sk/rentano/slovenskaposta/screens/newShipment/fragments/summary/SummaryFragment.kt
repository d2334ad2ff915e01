/*
 * Shows the final order summary of a new shipment and sends it. setupView configures the toolbar,
 * the list and the send button, then buildItems fills the list from state held by the shared
 * handler. Pressing send posts a loading overlay, calls handler.submitShipment and starts an
 * EphRequests request. The request's result is turned into a success or an error overlay action.
 * While that overlay is in loading mode, the toolbar back press is ignored.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.summary

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.newshipment.NewShipmentHandler
import app.newshipment.NewShipmentsAdapter
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow
import app.requests.EphRequests
import app.ui.binding.RecyclerScreenBinding2
import viewmodels.SummaryViewModel
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.SendEphShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ContactKind
import sk.rentano.slovenskaposta.data.resultBodies.SendEphShipmentResultBody
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.dialogs.overlayProgressAlert.OverlayProgressDialogAction
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSendRequestLoadingView
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentContactView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class SummaryFragment : BaseFragment<RecyclerScreenBinding2, SummaryViewModel, SummaryView>(),
		ToolbarView.ToolbarListener, NewShipmentHandler, ButtonView.ButtonListener {

	/**
	 * Replaced on each send and null until the first one, so observeSendResult does nothing before
	 * then.
	 */
	private var sendRequest: NetworkBoundResource<NetworkResourceResult<SendEphShipmentResultBody>, SendEphShipmentPayload>? = null

	override fun inflateBinding(layoutInflater: LayoutInflater): RecyclerScreenBinding2 {
		return RecyclerScreenBinding2.inflate(layoutInflater)
	}

	override val viewModel: SummaryViewModel by viewModels { SummaryViewModel.Factory(this) }

	private fun observeSendResult() {
		// Observes only the current request's result; handleSendResult is reached through
		// observeOnce on the view lifecycle.
		sendRequest?.result?.let { resultLiveData ->
			resultLiveData.observeOnce(viewLifecycleOwner) {
				handleSendResult(it)
			}
		}
	}

	private fun handleSendResult(networkResourceResult: NetworkResourceResult<SendEphShipmentResultBody>) {
		// Success needs both a successful resource and ok == true in the body. A failed resource,
		// a null body, or ok being false or null all post the error overlay.
		if (networkResourceResult.isSuccess && networkResourceResult.data?.ok == true) {
			val parcel = networkResourceResult.data?.parcel
			// When ok is true but no parcel came back, no action is posted at all.
			if(parcel != null) {
				handler.overlayProgressAction.postValue(
					OverlayProgressDialogAction(
						NewShipmentSendRequestLoadingView.LoadingMode.SUCCESS,
						CustomAlertDialogType.EPH_SHIPMENT_SEND_FAILED,
						parcel.id
					)
				)
			}
		} else {
			handler.overlayProgressAction.postValue(
				OverlayProgressDialogAction(
					NewShipmentSendRequestLoadingView.LoadingMode.ERROR,
					CustomAlertDialogType.EPH_SHIPMENT_SEND_FAILED
				)
			)
		}
	}

	private fun sendShipment() {
		// The observer is attached to this new request, not the previous one, and before load is
		// called.
		sendRequest = EphRequests.sendEphShipment()
		observeSendResult()
		val attributes = handler.ephShipmentAttributes
		sendRequest?.load(SendEphShipmentPayload(attributes))
	}

	private val adapter = NewShipmentsAdapter(this)

	private fun buildItems() {
		val items = mutableListOf<NewShipmentsAdapterRow>()
		items.add(NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_24))
		items.add(NewShipmentsAdapterRow.HeadlineRow(R.string.app_your_order))
		items.add(NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_24))
		// The sender row and its trailing space appear only when contactResult holds a value.
		handler.contactResult.value?.let {
			items.add(
				NewShipmentsAdapterRow.ShipmentContactRow(
					ShipmentContactView.ContactType.SENDER,
					it
				)
			)
			items.add(NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_16))
		}
		// The addressee row is always present, converted from the handler's contact as a RECIPIENT
		// together with its post office.
		val contact = handler.contact
		items.add(
			NewShipmentsAdapterRow.ShipmentContactRow(
				ShipmentContactView.ContactType.ADDRESSEE,
				contact.toResultBody(ContactKind.RECIPIENT),
				contact.postOffice
			)
		)
		// The summary and price rows need a product. With no product but a sender, the list holds
		// six rows: space, headline, space, sender, space, addressee.
		handler.ephShipmentProduct?.let {
			items.add(NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_16))
			items.add(NewShipmentsAdapterRow.DelimiterRow())
			items.add(NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_16))
			items.add(
				NewShipmentsAdapterRow.ShipmentSummaryRow(
					it,
					handler.properties,
					handler.services
				)
			)
			items.add(NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_16))
			items.add(NewShipmentsAdapterRow.DelimiterRow())
			items.add(NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_16))
			items.add(
				NewShipmentsAdapterRow.ShipmentPriceRow(
					it,
					handler.paymentType
				)
			)
		}
		adapter.submitItems(items)
	}

	override fun onBackClick() {
		// Ignored while the send request is still in progress
		if(handler.overlayProgressAction.value?.mode != NewShipmentSendRequestLoadingView.LoadingMode.LOADING) {
			handler.onBackPressedAction()
		}
	}

	override fun onButtonClick(type: ButtonView.ButtonType) {
		when (type) {
			ButtonView.ButtonType.SEND -> {
				// Loading is posted first so that onBackClick blocks back navigation. The handler
				// is told to submit before the request is built and loaded.
				handler.overlayProgressAction.postValue(OverlayProgressDialogAction(
					NewShipmentSendRequestLoadingView.LoadingMode.LOADING,
					CustomAlertDialogType.EPH_SHIPMENT_SEND_FAILED
				))
				handler.submitShipment()
				sendShipment()
			}
			else -> {
			}
		}
	}

	override fun setupView(binding: RecyclerScreenBinding2, context: Context) {
		binding.toolbar.setConfiguration(
			ToolbarView.ToolbarConfiguration(
				ToolbarView.ToolbarType.NEW_SHIPMENT_BACK,
				this
			)
		)
		binding.recyclerView.adapter = adapter
		binding.button.setConfiguration(
			ButtonView.ButtonConfiguration(
				type = ButtonView.ButtonType.SEND,
				listener = this
		))
		// Runs after the adapter is attached, filling the list once per setupView call.
		buildItems()
	}

}
