/*
 * Shows a shipment product's price and a VAT note in a three-text layout. Assigning
 * `configuration` fills the views at once. The price goes into the third text and the VAT note
 * into the first. The second text is never written here.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ThreeTextsBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.EphPaymentType
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct
import sk.rentano.slovenskaposta.data.resultBodies.VatType
import sk.rentano.slovenskaposta.helpers.formatAmount

class NewShipmentPriceView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

   private val binding: ThreeTextsBinding = ThreeTextsBinding.inflate(LayoutInflater.from(context), this, true)
   /**
    * The setter stores the value and then renders it. Assigning null only stores null, so the
    * texts from the last configuration stay on screen.
    */
   var configuration: NewShipmentPriceConfiguration? = null
      set(value) {
         field = value
         value?.let { setupView(value) }
      }

   private fun setupView(configuration: NewShipmentPriceConfiguration) {

      //price
      val amount = formatAmount(configuration.product.price.amount, context)
      // A final price is shown as the bare formatted amount. Otherwise the amount is passed as the
      // argument of the with-saving string template.
      binding.third.text = if (configuration.product.price.final) {
         amount
      } else {
         context.getString(R.string.shipmentDetailFragment_price_withSaving, amount)
      }

      //vat
      binding.first.text = when (VatType.getVatType(configuration.product.price.vat)) {
         // The VAT type is derived from the price's vat value. INC and FREE each pick one of two
         // strings by payment type, H or OL. Any other type sets the first text to null, which
         // blanks it.
         VatType.INC -> when (configuration.ephPaymentType) {
            EphPaymentType.H -> context.getString(R.string.newShipmentFragment_vatIncludedHere)
            EphPaymentType.OL -> context.getString(R.string.newShipmentFragment_vatIncludedOnline)
         }
         VatType.FREE -> when (configuration.ephPaymentType) {
            EphPaymentType.H -> context.getString(R.string.newShipmentFragment_vatFreeHere)
            EphPaymentType.OL -> context.getString(R.string.newShipmentFragment_vatFreeOnline)
         }
         else -> null
      }
   }

   /**
    * The listener is carried along with the configuration, but nothing in this view calls it.
    */
   class NewShipmentPriceConfiguration(
      val product: EphShipmentProduct,
      val ephPaymentType: EphPaymentType,
      var listener: PriceListener? = null
   ) : Serializable

   interface PriceListener
}
