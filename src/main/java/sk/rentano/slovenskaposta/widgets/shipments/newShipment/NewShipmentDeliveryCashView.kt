/*
 * Renders the cash-on-delivery part of a new shipment form: amount, IBAN and variable symbol
 * inputs, two chips that choose the payout type, and a postage view. Every assignment of
 * configuration re-renders all inputs and chip states from it and rebinds the chip click handlers.
 * The view keeps no edits of its own. Input changes, clears, postage toggles and chip clicks go to
 * the configuration's listener, and what is shown only changes when a new configuration is
 * applied.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.PostageBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.Properties
import sk.rentano.slovenskaposta.data.resultBodies.CodType
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody
import sk.rentano.slovenskaposta.helpers.DensityKt.dpToPxFloat
import sk.rentano.slovenskaposta.helpers.formatDecimal
import sk.rentano.slovenskaposta.helpers.parseDecimal
import sk.rentano.slovenskaposta.widgets.common.input.LabelDecimalInputView
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView

class NewShipmentDeliveryCashView @JvmOverloads constructor(context: Context, set: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, set, defStyleAttr),
    LabelInputView.LabelInputListener, LabelDecimalInputView.LabelDecimalInputListener, NewShipmentPostageView.PostageListener {

    /**
     * The full state to render: current values, per-field errors, the chosen CodType, and the
     * flags that decide whether postage is shown and enabled.
     */
    data class NewShipmentDeliveryCashConfiguration(
        val validateEphShipment: ValidateEphShipmentResultBody,
        val codType: CodType,
        val amount: Double?,
        val iban: String?,
        val variableSymbol: String?,
        val deliveryCashError: DeliveryCashError,
        val postageEnabled: Boolean,
        val properties: Properties,
        val listener: Listener
    ): Serializable

    /**
     * Receives every user change; the amount arrives already parsed to a Double, or null when
     * parsing gives nothing.
     */
    interface Listener {
        fun onAmountChanged(amount: Double?)
        fun onFieldCleared(labelInputField: LabelInputField)
        fun onVariableSymbolChanged(variableSymbol: String?)
        fun onIbanChanged(iban: String?)
        fun onPostageChanged(type: NewShipmentPostageView.ShipmentPostageType, enabled: Boolean)
        fun onCodTypeChanged(codType: CodType)
    }

    /**
     * Non-null assignments call setupView; setting null leaves the last rendering and click
     * handlers in place.
     */
    var configuration: NewShipmentDeliveryCashConfiguration? = null
        set(value) {
            field = value

            if (value != null) setupView(value)
        }

    private val binding = PostageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Values and errors are set on all three inputs first, even on those that the CodType branch
     * below then hides.
     */
    private fun renderFields(configuration: NewShipmentDeliveryCashConfiguration, type: CodType) {
        binding.decimalInput.configuration = LabelDecimalInputView.LabelDecimalInputConfiguration(
            labelInputField = LabelInputField.AMOUNT,
            value = configuration.amount?.let { formatDecimal(it) },
            error = configuration.deliveryCashError.amount.error,
            listener = this
        )

        binding.ibanLIV.configuration = LabelInputView.LabelInputConfiguration(
            labelInputField = LabelInputField.IBAN,
            value = configuration.iban,
            error = configuration.deliveryCashError.iban.error,
            listener = this
        )

        binding.variableSymbolLIV.configuration = LabelInputView.LabelInputConfiguration(
            labelInputField = LabelInputField.VARIABLE_SYMBOL,
            value = configuration.variableSymbol,
            error = configuration.deliveryCashError.variableSymbol.error,
            listener = this
        )

        // Both chips are hidden for CN29, although the CN29 branch still sets their checked state.
        binding.accountCH.visibility = if (type != CodType.CN29) View.VISIBLE else View.GONE
        binding.addressCH.visibility = if (type != CodType.CN29) View.VISIBLE else View.GONE

        // The checked chip gets no stroke and the unchecked chip a 1 dp stroke. CN29 and BDNU
        // select the account chip. BDNA selects the address chip and shows the amount info text in
        // place of the IBAN and variable symbol inputs.
        when (type) {
            CodType.CN29 -> {
                binding.accountCH.isChecked = true
                binding.addressCH.isChecked = false

                binding.accountCH.chipStrokeWidth = 0.0f
                binding.addressCH.chipStrokeWidth = dpToPxFloat(1)

                binding.amountInfoTV.visibility = View.GONE

                // For CN29, each bank input shows only when the validation result's attributesInfo
                // has the matching codIban or codVsymbol value; a null attributesInfo hides both.
                binding.ibanLIV.visibility = if (configuration.validateEphShipment.attributesInfo?.codIban != null) View.VISIBLE else View.GONE
                binding.variableSymbolLIV.visibility = if (configuration.validateEphShipment.attributesInfo?.codVsymbol != null) View.VISIBLE else View.GONE
            }
            CodType.BDNU -> {
                binding.accountCH.isChecked = true
                binding.addressCH.isChecked = false

                binding.accountCH.chipStrokeWidth = 0.0f
                binding.addressCH.chipStrokeWidth = dpToPxFloat(1)

                binding.amountInfoTV.visibility = View.GONE

                binding.ibanLIV.visibility = View.VISIBLE
                binding.variableSymbolLIV.visibility = View.VISIBLE
            }
            CodType.BDNA -> {
                binding.accountCH.isChecked = false
                binding.addressCH.isChecked = true

                binding.accountCH.chipStrokeWidth = dpToPxFloat(1)
                binding.addressCH.chipStrokeWidth = 0.0f

                binding.amountInfoTV.visibility = View.VISIBLE

                binding.ibanLIV.visibility = View.GONE
                binding.variableSymbolLIV.visibility = View.GONE
            }
        }

        // Postage is hidden when weight is disabled in properties, but it is still configured
        // below, so its enabled state stays current.
        binding.postageSPV.visibility = if (!configuration.properties.isWeightEnabled) View.GONE else View.VISIBLE

        binding.postageSPV.configuration = NewShipmentPostageView.NewShipmentPostageConfiguration(
            type = NewShipmentPostageView.ShipmentPostageType.POSTAGE,
            enabled = configuration.postageEnabled,
            listener = this
        )
    }

    /**
     * This only reports the new type; the on-screen chip selection follows once a configuration
     * with that codType is rendered.
     */
    private fun onBdnuSelected(configuration: NewShipmentDeliveryCashConfiguration, view: View) {
        configuration.listener.onCodTypeChanged(CodType.BDNU)
    }

    private fun onBdnaSelected(configuration: NewShipmentDeliveryCashConfiguration, view: View) {
        configuration.listener.onCodTypeChanged(CodType.BDNA)
    }

    /**
     * Click handlers are replaced on each call, and each one captures this configuration's
     * listener.
     */
    private fun setupView(configuration: NewShipmentDeliveryCashConfiguration) {
        renderFields(configuration, configuration.codType)

        binding.accountCH.setOnClickListener { onBdnuSelected(configuration, it) }
        binding.addressCH.setOnClickListener { onBdnaSelected(configuration, it) }
    }

    /**
     * Amount text is turned into a number with parseDecimal before it is passed on. IBAN and
     * variable symbol pass through as typed, and any other field is ignored.
     */
    override fun onValueChanged(labelInputField: LabelInputField, value: String?) {
        when (labelInputField) {
            LabelInputField.AMOUNT -> configuration?.listener?.onAmountChanged(value.parseDecimal())
            LabelInputField.IBAN -> configuration?.listener?.onIbanChanged(value)
            LabelInputField.VARIABLE_SYMBOL -> configuration?.listener?.onVariableSymbolChanged(value)
            else -> null
        }
    }

    /**
     * Passes on the nested postage view's toggle unchanged.
     */
    override fun onPostageChanged(type: NewShipmentPostageView.ShipmentPostageType, enabled: Boolean) {
        configuration?.listener?.onPostageChanged(type, enabled)
    }

    override fun onFocusLost() {

    }

    /**
     * Clears are reported separately from onValueChanged and carry only the field.
     */
    override fun onFieldCleared(labelInputField: LabelInputField) {
        configuration?.listener?.onFieldCleared(labelInputField)
    }

    /**
     * Per-field change notices are ignored; values arrive through onValueChanged.
     */
    override fun onFieldChanged(labelInputField: LabelInputField) {}
}
