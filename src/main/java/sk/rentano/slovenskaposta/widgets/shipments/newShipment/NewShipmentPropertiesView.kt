/*
 * Builds a read-only summary of a new shipment's weight, insurance and cash-on-delivery details.
 * Each section first hides its views and then shows them only when the matching flag is on and the
 * value is non-null. Because of this, assigning a new configuration never leaves rows visible from
 * an earlier one. Both money amounts are shown in EUR. The cash-on-delivery amount may include
 * postage taken from the product price.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.NewShipmentPropertiesBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.Currency
import sk.rentano.slovenskaposta.data.models.Properties
import sk.rentano.slovenskaposta.data.models.Services
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CodType
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct
import sk.rentano.slovenskaposta.helpers.formatAmount
import sk.rentano.slovenskaposta.helpers.formatWeight

class NewShipmentPropertiesView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

   private val binding: NewShipmentPropertiesBinding = NewShipmentPropertiesBinding.inflate(LayoutInflater.from(context), this, true)
   var configuration: NewShipmentPropertiesConfiguration? = null
      set(value) {
         // Rendering happens on every non-null assignment. A null assignment keeps whatever the
         // previous configuration displayed.
         field = value
         value?.let { setupView(value) }
      }

   private fun setupView(configuration: NewShipmentPropertiesConfiguration) {

      //shipment weight to price labels and signs
      binding.weightLabelTV.visibility = View.GONE
      binding.weightTV.visibility = View.GONE
      // Both the flag and a non-null weight are required. When hidden, the old weight text is not
      // cleared, only made GONE.
      if (configuration.properties.isWeightEnabled) {
         configuration.properties.weight?.let {
            binding.weightLabelTV.visibility = View.VISIBLE
            binding.weightTV.visibility = View.VISIBLE
            binding.weightTV.text = it.formatWeight(context)
         }
      }

      //shipment insurance to price labels and signs
      binding.insuranceLabelTV.visibility = View.GONE
      binding.insuranceTV.visibility = View.GONE
      // Insurance is wrapped into an AmountResultBody with the EUR currency so formatAmount can
      // treat it like any other price.
      if (configuration.services.isInsuranceEnabled) {
         configuration.services.insurance?.let {
            binding.insuranceLabelTV.visibility = View.VISIBLE
            binding.insuranceTV.visibility = View.VISIBLE
            binding.insuranceTV.text = formatAmount(AmountResultBody(it, Currency.EUR.currency), context)
         }
      }

      //cash on delivery amount, iban, variable symbol and postage labels and signs
      binding.deliveryCashLabelTV.visibility = View.GONE
      binding.deliveryCashTV.visibility = View.GONE
      binding.deliveryCashIbanTV.visibility = View.GONE
      binding.deliveryCashVariableSymbolTV.visibility = View.GONE
      binding.deliveryPostageInfoTV.visibility = View.GONE
      if (configuration.services.isDeliveryCashEnabled) {
         configuration.services.amount?.let {
            // Postage counts only when weight, cash on delivery and postage are all enabled. In
            // that case it is the product price amount, or 0.0 if that amount is missing. For
            // example, a COD amount of 20.0 with a price of 3.5 calls formatAmount with 20.0 EUR
            // and 3.5 as the extra argument.
            val postage = if (configuration.properties.isWeightEnabled &&
               configuration.services.isDeliveryCashEnabled &&
               configuration.services.isPostageEnabled
            ) {
               configuration.product.price.amount?.amount ?: 0.0
            } else 0.0
            binding.deliveryCashLabelTV.visibility = View.VISIBLE
            binding.deliveryCashTV.visibility = View.VISIBLE
            binding.deliveryCashTV.text = formatAmount(AmountResultBody(it, Currency.EUR.currency), context, postage)
         }
         // The label text is set from codType even when the amount was null. In that case the
         // label stays GONE, so the text is not seen.
         when (configuration.services.codType) {
            CodType.BDNA -> binding.deliveryCashLabelTV.setText(R.string.newShipmentFragment_deliveryCash_bdna_label)
            CodType.BDNU -> binding.deliveryCashLabelTV.setText(R.string.newShipmentFragment_deliveryCash_bdnu_label)
            CodType.CN29 -> binding.deliveryCashLabelTV.setText(R.string.newShipmentFragment_deliveryCash_cn29_label)
         }
         // IBAN and variable symbol are shown only for COD types other than BDNA. Each appears
         // only when its own value is non-empty.
         if (configuration.services.codType != CodType.BDNA) {
            if (!configuration.services.iban.isNullOrEmpty()) {
               binding.deliveryCashIbanTV.visibility = View.VISIBLE
               binding.deliveryCashIbanTV.text = context.getString(R.string.newShipmentFragment_iban_decorated, configuration.services.iban)
            }
            if (!configuration.services.variableSymbol.isNullOrEmpty()) {
               binding.deliveryCashVariableSymbolTV.visibility = View.VISIBLE
               binding.deliveryCashVariableSymbolTV.text = context.getString(R.string.newShipmentFragment_variable_symbol_decorated, configuration.services.variableSymbol)
            }
         }
         // postage hint for cod
         binding.deliveryPostageInfoTV.visibility = if (configuration.properties.isWeightEnabled &&
            configuration.services.isDeliveryCashEnabled &&
            configuration.services.isPostageEnabled
         ) View.VISIBLE else View.GONE
      }
   }

   /**
    * Properties and services supply the flags and values read above. Product supplies the price
    * used as postage.
    */
   class NewShipmentPropertiesConfiguration(
      val product: EphShipmentProduct,
      val properties: Properties,
      val services: Services,
      var listener: PropertiesListener? = null
   ) : Serializable

   interface PropertiesListener
}
