/*
 * Shows the weight, insurance and cash-on-delivery details of a sent shipment. Setting a
 * configuration runs setupView, which first hides every row and then shows only the rows the
 * configuration has values for. Because of this, reusing the view with less data leaves no stale
 * rows visible. The cash-on-delivery block picks its label by the COD type. It adds IBAN and
 * variable-symbol rows for every type except BDNA.
 */
package sk.rentano.slovenskaposta.widgets.shipments.sentShipment

import sk.rentano.slovenskaposta.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.NewShipmentPropertiesBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CodResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CodType
import sk.rentano.slovenskaposta.helpers.formatAmount
import sk.rentano.slovenskaposta.helpers.formatWeight

class SentShipmentPropertiesView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    interface PropertiesListener

    class SentShipmentPropertiesConfiguration(
            val weight: Double?,
            val insurance: AmountResultBody?,
            val cod: CodResultBody?,
            private var listener: PropertiesListener? = null
    ) : Serializable

    var configuration: SentShipmentPropertiesConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    private val binding: NewShipmentPropertiesBinding = NewShipmentPropertiesBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each group follows the same order: hide the label and the value, then show both only if the
     * field is non-null. Weight is formatted by formatWeight and insurance by formatAmount, both
     * using the view's context.
     */
    private fun setupView(configuration: SentShipmentPropertiesConfiguration) {
        binding.weightLabelTV.visibility = View.GONE
        binding.weightTV.visibility = View.GONE
        configuration.weight?.let {
            binding.weightLabelTV.visibility = View.VISIBLE
            binding.weightTV.visibility = View.VISIBLE
            binding.weightTV.text = it.formatWeight(context)
        }
        binding.insuranceLabelTV.visibility = View.GONE
        binding.insuranceTV.visibility = View.GONE
        configuration.insurance?.let {
            binding.insuranceLabelTV.visibility = View.VISIBLE
            binding.insuranceTV.visibility = View.VISIBLE
            binding.insuranceTV.text = formatAmount(it, context)
        }
        // All five cash-on-delivery rows are hidden up front, including the IBAN, variable-symbol
        // and postage-info rows. The postage-info row is never shown again by this method.
        binding.deliveryCashLabelTV.visibility = View.GONE
        binding.deliveryCashTV.visibility = View.GONE
        binding.deliveryCashIbanTV.visibility = View.GONE
        binding.deliveryCashVariableSymbolTV.visibility = View.GONE
        binding.deliveryPostageInfoTV.visibility = View.GONE
        // The amount row appears for any non-null cod. If the type matches none of the three codes
        // below, the label keeps whatever text it already had, either from the layout or from an
        // earlier configuration.
        configuration.cod?.let {
            val amountFormatted = formatAmount(it.amount, context)
            binding.deliveryCashLabelTV.visibility = View.VISIBLE
            binding.deliveryCashTV.visibility = View.VISIBLE
            binding.deliveryCashTV.text = amountFormatted
            // Label string resource depends on the cash-on-delivery type
            when(it.type) {
                CodType.BDNA.type -> binding.deliveryCashLabelTV.setText(R.string.shipment_delivery_cash_bdna_label)
                CodType.BDNU.type -> binding.deliveryCashLabelTV.setText(R.string.shipment_delivery_cash_bdnu_label)
                CodType.CN29.type -> binding.deliveryCashLabelTV.setText(R.string.shipment_delivery_cash_cn29_label)
            }
            // For BDNA neither extra row appears. For any other type, unknown types included, each
            // row shows only when its value is non-empty. For example, BDNU with an IBAN and a
            // null variable symbol shows just the IBAN row.
            if (it.type != CodType.BDNA.type) {
                if (!it.iban.isNullOrEmpty()) {
                    binding.deliveryCashIbanTV.visibility = View.VISIBLE
                    // The decorated string resource serves as a format pattern, and the IBAN is
                    // its argument. The variable symbol below is handled the same way.
                    binding.deliveryCashIbanTV.text = context.getString(R.string.newShipmentFragment_iban_decorated).format(it.iban)
                }
                if (!it.vsymbol.isNullOrEmpty()) {
                    binding.deliveryCashVariableSymbolTV.visibility = View.VISIBLE
                    binding.deliveryCashVariableSymbolTV.text = context.getString(R.string.newShipmentFragment_variable_symbol_decorated).format(it.vsymbol)
                }
            }
        }
    }
}
