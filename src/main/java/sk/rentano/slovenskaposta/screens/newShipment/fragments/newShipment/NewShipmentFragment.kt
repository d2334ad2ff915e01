/*
 * Shows the first stage of creating a shipment as a RecyclerView list whose rows are rebuilt from
 * validation and contact data. setupView shows a single loading row, then waits for the handler's
 * validateResult. A successful result with attribute info starts observing contactResult, and each
 * contact emitted rebuilds the rows for the sender and the delivery options; a failed result shows
 * a toast instead. The fragment is also the NewShipmentHandler given to the adapter, so row events
 * come back here. Most events go on to the inherited implementation, while delivery, sender and
 * toolbar events become handler navigation calls.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.newShipment

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.newshipment.NewShipmentHandler
import app.newshipment.NewShipmentsAdapter
import app.ui.binding.ButtonRecyclerToolbarBinding
import app.viewmodel3.StateViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.EphPaymentType
import sk.rentano.slovenskaposta.data.payloads.RecipientKind
import sk.rentano.slovenskaposta.data.resultBodies.CodType
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentKindView
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentPostageView
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSwitchView
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.ShipmentDeliveryType
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class NewShipmentFragment :
	BaseFragment<ButtonRecyclerToolbarBinding, StateViewModel, NewShipmentView>()
		, ToolbarView.ToolbarListener, NewShipmentHandler {

	/**
	 * Created with the fragment itself as the row handler and held for the fragment's whole life.
	 * setupView attaches it to each new RecyclerView.
	 */
	private val adapter = NewShipmentsAdapter(this)

	/**
	 * The factory receives this fragment, and viewModels scopes the resulting view model to it.
	 */
	override val viewModel: StateViewModel by viewModels(factoryProducer = { StateViewModel.StateViewModelFactory(this) })

	override fun inflateBinding(layoutInflater: LayoutInflater): ButtonRecyclerToolbarBinding {
		return ButtonRecyclerToolbarBinding.inflate(layoutInflater)
	}

	/**
	 * The toolbar reports back and close clicks to this fragment through ToolbarListener.
	 */
	override fun setupView(binding: ButtonRecyclerToolbarBinding, context: Context) {
		binding.toolbarView.configuration = ToolbarView.ToolbarConfiguration(
			type = ToolbarView.ToolbarType.NEW_SHIPMENT_CANCEL,
			listener = this
		)
		binding.recyclerView.adapter = adapter

		// The loading row is submitted before observing starts. If a result and a contact arrived
		// at once, the real rows then replace the loading row rather than the other way round.
		showLoading()
		observeResult()
	}

	private fun observeResult() {
		// Registered with viewLifecycleOwner, so delivery stops with the view. The observeOnce
		// helper decides how many results reach handleValidation.
		handler.validateResult.observeOnce(viewLifecycleOwner) { result ->
			this.handleValidation(result)
		}
	}

	private fun handleValidation(result: ValidateEphShipmentResultBody) {
		// Both conditions are needed because rows are built from attributesInfo: a result that is
		// ok but has no attribute info also takes the error path.
		if (result.ok && result.attributesInfo != null) {
			// Clears any contact observer left by an earlier call before adding a new one. Without
			// this, each repeated validation would add another observer, and each contact would
			// rebuild the rows several times.
			handler.contactResult.removeObservers(viewLifecycleOwner)

			// Stays registered for the view's lifetime, so every later contact emission rebuilds
			// the whole list.
			handler.contactResult.observe(viewLifecycleOwner) { contact ->
				this.buildRowsForContact(result, contact)

			}


		} else {
			// context is null once the fragment is detached, and in that case the toast is
			// skipped.
			context?.let {
				Toast.makeText(it, R.string.b2b_sender_load_error, Toast.LENGTH_SHORT)
					.show()
			}
		}
	}

	/**
	 * Builds the list from scratch each time. Example: with two recognised recipient kind options,
	 * the rows are space, sender title, space, sender, space, delivery title, then space and
	 * delivery row twice, ten rows in all. With no options the list stops at six.
	 */
	private fun buildRowsForContact(result: ValidateEphShipmentResultBody, contact: ContactResultBody?) {
		// A null contact submits nothing, so whatever the list showed before stays; on first load
		// that is the loading row.
		if (contact != null) {
			val items = mutableListOf<NewShipmentsAdapter.NewShipmentsAdapterRow>()

			items.add(NewShipmentsAdapter.NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_30))
			items.add(NewShipmentsAdapter.NewShipmentsAdapterRow.TitleRow(R.string.b2b_sender_headline))
			items.add(NewShipmentsAdapter.NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_10))
			items.add(NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentSenderRow(contact))
			items.add(NewShipmentsAdapter.NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_30))
			items.add(NewShipmentsAdapter.NewShipmentsAdapterRow.TitleRow(R.string.new_shipment_headline_delivery))

			// attributesInfo was checked in handleValidation, but it is still read through ?. here
			// because that check does not carry across functions.
			val recipientKindField = result.attributesInfo?.recipientKind

			// One delivery row for each recognized recipient kind option
			recipientKindField?.options?.let { options ->
				for (opt in options) {
					// An option that fromValue does not recognise yields null and adds no rows, so
					// it is skipped without error.
					RecipientKind.fromValue(opt)?.let { kind ->
						val type = ShipmentDeliveryType.fromRecipientKind(kind)
						items.add(NewShipmentsAdapter.NewShipmentsAdapterRow.SpaceRow(SpaceSize.SPACE_10))
						items.add(NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentDeliveryRow(type))
					}
				}
			}

			// The full list, sender rows included, is handed over at once on every contact
			// emission.
			adapter.submitItems(items)
		}
	}

	/**
	 * A one-row list with only the loading row, shown until rows for a contact are submitted.
	 */
	private fun showLoading() {
		val items = mutableListOf<NewShipmentsAdapter.NewShipmentsAdapterRow>()
		items.add(NewShipmentsAdapter.NewShipmentsAdapterRow.LoadingRow())
		adapter.submitItems(items)
	}

	/**
	 * Both toolbar buttons end in handler.onBackPressedAction, because onCloseClick delegates
	 * here.
	 */
	override fun onBackClick() {
		handler.onBackPressedAction()
	}

	override fun onCloseClick() {
		onBackClick()
	}

	override fun onDestroyView() {
		// Removed before super.onDestroyView, while viewLifecycleOwner is still the owner the
		// observer was registered with.
		handler.contactResult.removeObservers(viewLifecycleOwner)
		super.onDestroyView()
	}

	override fun onDeliveryTypeChanged(deliveryType: ShipmentDeliveryType) {
		// The type is stored first, so it is already set before either screen is opened.
		handler.setDeliveryType(deliveryType)
		when (deliveryType) {
			// Only ADDRESS asks for a recipient. The other two types go straight to the map selection.
			ShipmentDeliveryType.ADDRESS -> handler.openRecipient()
			ShipmentDeliveryType.POST_OR_POINT -> handler.openMapSelection()
			ShipmentDeliveryType.B_BOX -> handler.openMapSelection()
		}
	}

	/**
	 * This override and the similar ones below only call the inherited implementation with the
	 * same arguments, null values included. The behaviour for these events lives there, not in the
	 * fragment.
	 */
	override fun onPostageTypeChanged(
		type: NewShipmentPostageView.ShipmentPostageType,
		sms: Boolean
	) {
		super.onPostageTypeChanged(type, sms)
	}

	override fun onLabelInputChanged(field: LabelInputField) {
		super.onLabelInputChanged(field)
	}

	override fun onLabelInputTextChanged(field: LabelInputField, text: String?) {
		super.onLabelInputTextChanged(field, text)
	}

	override fun onCashAmountChanged(amount: Double?) {
		super.onCashAmountChanged(amount)
	}

	override fun onCodTypeChanged(type: CodType) {
		super.onCodTypeChanged(type)
	}

	override fun onVariableSymbolChanged(text: String?) {
		super.onVariableSymbolChanged(text)
	}

	override fun onPaymentTypeChanged(type: EphPaymentType) {
		super.onPaymentTypeChanged(type)
	}

	override fun onDeclaredValueChanged(amount: Double) {
		super.onDeclaredValueChanged(amount)
	}

	/**
	 * Unlike the overrides around it, a sender edit does not call super; it opens the sender list
	 * through the handler.
	 */
	override fun onSenderEdited() {
		handler.openSenders()
	}

	override fun onSwitchChanged(type: NewShipmentSwitchView.ShipmentSwitchType, enabled: Boolean) {
		super.onSwitchChanged(type, enabled)
	}

	override fun onProductKindChanged(
		product: EphShipmentProduct,
		kind: NewShipmentKindView.ShipmentKindType
	) {
		super.onProductKindChanged(product, kind)
	}

	override fun onAccountNumberChanged(accountNumber: String?) {
		super.onAccountNumberChanged(accountNumber)
	}

	/**
	 * Returns whatever the inherited implementation returns, which may be null.
	 */
	override fun getLabelInputValue(field: LabelInputField): String? {
		return super.getLabelInputValue(field)
	}

	/**
	 * The three dimension callbacks pass a null length, width or height on unchanged.
	 */
	override fun onLengthChanged(length: Double?) {
		super.onLengthChanged(length)
	}

	override fun onWidthChanged(width: Double?) {
		super.onWidthChanged(width)
	}

	override fun onHeightChanged(height: Double?) {
		super.onHeightChanged(height)
	}

}
