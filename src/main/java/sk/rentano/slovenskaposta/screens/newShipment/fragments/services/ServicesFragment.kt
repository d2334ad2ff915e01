/*
 * Shows the services step of a new shipment as a list of rows built from the shipment validation
 * result kept in handler.validateResult. setupView shows the loading state and waits for the first
 * result; that result is saved in the view model and turned into rows. Row callbacks from the
 * adapter change viewModel.services or viewModel.errors and write them back, often rebuilding the
 * rows from the current result. Continue sends the services to the handler and waits for a new
 * result; that result sets the field errors and opens the summary when nothing failed.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.services

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.ui.binding.RecyclerScreenBinding2
import app.newshipment.NewShipmentHandler
import app.newshipment.NewShipmentsAdapter
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.DelimiterRow
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.HeadlineRow
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.LabelDecimalInputRow
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentDeliveryCashRow
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentSwitchRow
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.SpaceRow
import viewmodel.ServicesViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.CodType
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody
import sk.rentano.slovenskaposta.helpers.formatDecimal
import sk.rentano.slovenskaposta.helpers.ShipmentErrorMessages.getDecimalErrorMessage
import sk.rentano.slovenskaposta.helpers.ResourceHelper.getErrorMessage
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.helpers.observeSkippingInitial
import sk.rentano.slovenskaposta.helpers.parseDecimal
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonType
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentPostageView.ShipmentPostageType
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSwitchView.ShipmentSwitchType
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class ServicesFragment :
	BaseFragment<RecyclerScreenBinding2, ServicesViewModel, ServicesView>(),
	ToolbarView.ToolbarListener, NewShipmentHandler, ButtonView.ButtonListener {

	private val navArgs: ServicesFragmentArgs by navArgs()
	/**
	 * The fragment is passed as the handler, so every row reports edits through the overridden
	 * callbacks below.
	 */
	private val adapter = NewShipmentsAdapter(this@ServicesFragment)
	override val viewModel: ServicesViewModel by viewModels { createViewModelFactory(this@ServicesFragment) }

	private fun createViewModelFactory(fragment: ServicesFragment): ViewModelProvider.Factory {
		// The starting services come from the navigation arguments.
		return ServicesViewModel.Factory(fragment, null, fragment.navArgs.parameters.services)
	}

	override fun inflateBinding(layoutInflater: LayoutInflater): RecyclerScreenBinding2 {
		return RecyclerScreenBinding2.inflate(layoutInflater)
	}

	override fun setupView(binding: RecyclerScreenBinding2, context: Context) {
		binding.toolbar.configuration = ToolbarView.ToolbarConfiguration(ToolbarView.ToolbarType.NEW_SHIPMENT_BACK, this)
		binding.recyclerView.adapter = adapter
		binding.button.configuration = ButtonView.ButtonConfiguration(ButtonType.CONTINUE_SP_BLUE, listener = this)
		// Loading stays visible until buildAdapterItems gets a usable result; this first pass
		// applies no field errors.
		setLoadingVisible(true)
		observeResult(false, false)
	}

	private fun observeResult(applyErrors: Boolean, skipInitial: Boolean) {
		if (skipInitial) {
			// Observers already registered for this view lifecycle are removed first, so an
			// earlier subscription does not also handle the next result.
			handler.validateResult.removeObservers(viewLifecycleOwner)
			handler.validateResult.observeSkippingInitial(viewLifecycleOwner) { onValidatedResult(applyErrors, it) }
		} else {
			handler.validateResult.observeOnce(viewLifecycleOwner) { onValidatedResultAndSave(applyErrors, it) }
		}
	}

	private fun onValidatedResultAndSave(applyErrors: Boolean, it: ValidateEphShipmentResultBody) {
		// Only the first result, taken through observeOnce, is stored in the view model; later
		// results only apply errors and rebuild.
		viewModel.saveValidateResult(it)
		applyErrorsAndRebuild(applyErrors, it)
	}

	private fun onValidatedResult(applyErrors: Boolean, it: ValidateEphShipmentResultBody) {
		applyErrorsAndRebuild(applyErrors, it)
	}

	private fun applyErrorsAndRebuild(applyErrors: Boolean, it: ValidateEphShipmentResultBody) {
		if (applyErrors) applyFieldErrors(it)
		buildAdapterItems(it)
	}

	private fun rebuildFromCurrentValue() {
		// Does nothing while the handler holds no result yet.
		handler.validateResult.value?.let { buildAdapterItems(it) }
	}

	private fun setLoadingVisible(visible: Boolean) {
		// Does nothing when binding is null.
		binding?.progressBar?.isVisible = visible
		binding?.scrollView?.isVisible = !visible
	}

	private fun buildAdapterItems(it: ValidateEphShipmentResultBody) {
		// A failed result, or one without attribute info, only shows a toast and returns, so the
		// rows and the loading state stay as they were.
		if (!it.ok || it.attributesInfo == null) {
			context?.let { ctx -> Toast.makeText(ctx, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show() }
			return
		}
		setLoadingVisible(false)
		val items = mutableListOf<NewShipmentsAdapterRow>().apply {
			add(SpaceRow(SpaceSize.SPACE_24))
			add(HeadlineRow(R.string.services_headline))
			add(SpaceRow(SpaceSize.SPACE_8))
			// A service row appears only when validation returned info for it. Example: with only
			// fragile and insurance present and insurance on, the list is space 24, headline,
			// space 8, delimiter, fragile switch, delimiter, insurance switch, insurance input,
			// space 20, which is nine rows.
			if (it.attributesInfo.deliveryNextDay != null) {
				add(ShipmentSwitchRow(ShipmentSwitchType.DELIVERY_NEXT, viewModel.services.isDeliveryNextDayEnabled))
			}
			if (it.attributesInfo.fragile != null) {
				add(DelimiterRow())
				add(ShipmentSwitchRow(ShipmentSwitchType.FRAGILE, viewModel.services.isFragileEnabled))
			}
			if (it.attributesInfo.deliveryAddresseeOnly != null) {
				add(DelimiterRow())
				add(ShipmentSwitchRow(ShipmentSwitchType.OWN_HANDS, viewModel.services.isOwnHandsEnabled))
			}
			if (it.attributesInfo.insurance != null) {
				add(DelimiterRow())
				add(ShipmentSwitchRow(ShipmentSwitchType.INSURANCE, viewModel.services.isInsuranceEnabled))
				if (viewModel.services.isInsuranceEnabled) {
					add(LabelDecimalInputRow(LabelInputField.INSURANCE, viewModel.errors.insurance))
					add(SpaceRow(SpaceSize.SPACE_20))
				}
			}
			if (it.attributesInfo.codType != null) {
				add(DelimiterRow())
				add(ShipmentSwitchRow(ShipmentSwitchType.DELIVERY_CASH, viewModel.services.isDeliveryCashEnabled))
				// Cash-on-delivery details appear only while the switch is on. The row gets the
				// result, the current cash values, their errors, the postage flag and
				// handler.properties.
				if (viewModel.services.isDeliveryCashEnabled) {
					add(
						ShipmentDeliveryCashRow(
							it,
							viewModel.services.codType,
							viewModel.services.amount,
							viewModel.services.iban,
							viewModel.services.variableSymbol,
							viewModel.errors.deliveryCash,
							viewModel.services.isPostageEnabled,
							handler.properties
						)
					)
				}
			}
		}
		adapter.submitItems(items)
	}

	private fun applyFieldErrors(it: ValidateEphShipmentResultBody) {
		val attributesInfo = it.attributesInfo
		val errors = viewModel.errors
		val deliveryCash = viewModel.errors.deliveryCash
		var ok = true

		// Each of the four fields is either cleared or given a message, so errors from earlier
		// results do not remain. Example: if only codIban has an error, insurance, amount and
		// variable symbol are cleared, the IBAN message is set, and ok becomes false.
		if (attributesInfo?.insurance?.error == null) {
			errors.insurance = ErrorField(null)
		} else {
			errors.insurance = ErrorField(getDecimalErrorMessage(attributesInfo.insurance))
			ok = false
		}

		if (attributesInfo?.codAmount?.error == null) {
			deliveryCash.amount = ErrorField(null)
		} else {
			deliveryCash.amount = ErrorField(getDecimalErrorMessage(attributesInfo.codAmount))
			ok = false
		}

		if (attributesInfo?.codIban?.error == null) {
			deliveryCash.iban = ErrorField(null)
		} else {
			deliveryCash.iban = ErrorField(getErrorMessage(attributesInfo.codIban.error))
			ok = false
		}

		if (attributesInfo?.codVsymbol?.error == null) {
			deliveryCash.variableSymbol = ErrorField(null)
		} else {
			deliveryCash.variableSymbol = ErrorField(getErrorMessage(attributesInfo.codVsymbol.error))
			ok = false
		}

		errors.deliveryCash = deliveryCash
		// The changed objects are written back through the view-model properties, as the callbacks
		// below also do.
		viewModel.errors = errors

		// Continue only when the validation succeeded and no field reported an error
		if (ok && it.ok) handler.openSummary()
	}

	override fun onPostageTypeChanged(type: ShipmentPostageType, enabled: Boolean) {
		val services = viewModel.services
		when (type) {
			// Only the postage type is handled. It rebuilds the rows so the cash row shows the new
			// postage flag.
			ShipmentPostageType.POSTAGE -> {
				services.isPostageEnabled = enabled
				viewModel.services = services
				handler.validateResult.value?.let { buildAdapterItems(it) }
			}
		}
	}

	override fun onVariableSymbolChanged(text: String?) {
		val services = viewModel.services
		services.variableSymbol = text
		viewModel.services = services
	}

	override fun onAccountNumberChanged(text: String?) {
		val services = viewModel.services
		services.iban = text
		viewModel.services = services
	}

	override fun onBackClick() = handler.onBackPressedAction()

	/**
	 * Editing a field clears only that field's error. Amount, IBAN and variable symbol are stored
	 * under deliveryCash, and no rebuild follows.
	 */
	override fun onLabelInputChanged(field: LabelInputField) {
		val errors = viewModel.errors
		val deliveryCash = errors.deliveryCash
		when (field) {
			LabelInputField.INSURANCE -> errors.insurance = ErrorField(null)
			LabelInputField.AMOUNT -> deliveryCash.amount = ErrorField(null)
			LabelInputField.IBAN -> deliveryCash.iban = ErrorField(null)
			LabelInputField.VARIABLE_SYMBOL -> deliveryCash.variableSymbol = ErrorField(null)
			else -> {}
		}
		errors.deliveryCash = deliveryCash
		viewModel.errors = errors
	}

	override fun onButtonClick(type: ButtonType) {
		when (type) {
			ButtonType.CONTINUE_SP_BLUE -> {
				// The services are set before the observer is replaced, and loading is shown last.
				// The next result therefore applies field errors and can open the summary.
				handler.setServices(viewModel.services)
				observeResult(true, true)
				handler.setLoading(true)
			}
			else -> {}
		}
	}

	override fun onLabelInputTextChanged(field: LabelInputField, text: String?) {
		val services = viewModel.services
		when (field) {
			// Only insurance arrives as text here. The other inputs use their own callbacks.
			LabelInputField.INSURANCE -> services.insurance = text.parseDecimal()
			else -> {}
		}
		viewModel.services = services
	}

	override fun onCashAmountChanged(text: Double?) {
		val services = viewModel.services
		services.amount = text
		viewModel.services = services
	}

	override fun getLabelInputValue(field: LabelInputField): String? {
		return when (field) {
			// Gives the insurance input its formatted value, or null when no amount is set. Every
			// other field returns null.
			LabelInputField.INSURANCE -> viewModel.services.insurance?.let { formatDecimal(it) }
			else -> null
		}
	}

	override fun onSwitchChanged(type: ShipmentSwitchType, enabled: Boolean) {
		val services = viewModel.services
		when (type) {
			ShipmentSwitchType.DELIVERY_NEXT -> services.isDeliveryNextDayEnabled = enabled
			ShipmentSwitchType.FRAGILE -> services.isFragileEnabled = enabled
			ShipmentSwitchType.OWN_HANDS -> services.isOwnHandsEnabled = enabled
			ShipmentSwitchType.INSURANCE -> services.isInsuranceEnabled = enabled
			ShipmentSwitchType.DELIVERY_CASH -> {
				services.isDeliveryCashEnabled = enabled
				// For CN29 the cash switch triggers a new validation right away, with errors not
				// applied and loading set to false.
				if (services.codType == CodType.CN29) {
					handler.setServices(services)
					observeResult(false, true)
					handler.setLoading(false)
				}
			}
			else -> {}
		}
		viewModel.services = services
		// Rebuilds from the result held now, so a switch turned on shows its input rows.
		rebuildFromCurrentValue()
	}

	override fun onCodTypeChanged(codType: CodType) {
		val services = viewModel.services
		services.codType = codType
		viewModel.services = services
		// Rebuilding lets the cash row show the selected type.
		rebuildFromCurrentValue()
	}
}
