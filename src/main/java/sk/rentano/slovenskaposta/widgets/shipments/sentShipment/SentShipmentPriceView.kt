/*
 * Shows a sent shipment's price and its payment type. Assigning a configuration stores it and,
 * when it is non-null, redraws the rows. The price row appears only when a price is present and is
 * formatted with formatAmount. The payment type name is looked up from the sheet's payment type
 * code on every redraw.
 */
package sk.rentano.slovenskaposta.widgets.shipments.sentShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.TextFieldsBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody
import sk.rentano.slovenskaposta.helpers.ResourceHelper
import sk.rentano.slovenskaposta.helpers.formatAmount

class SentShipmentPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    interface PriceListener

    class SentShipmentPriceConfiguration(
            val ephSheet: EphSheetResultBody,
            val price: AmountResultBody?,
            private var listener: PriceListener? = null
    ) : Serializable

    var configuration: SentShipmentPriceConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    /**
     * The configuration property already compiles to a JVM setConfiguration with the same
     * signature, so this function needs a different JVM name.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: SentShipmentPriceConfiguration?) {
        this.configuration = configuration
    }

    /**
     * This is declared after configuration, but that property's null initializer sets the backing
     * field without calling the setter, so setupView cannot run before binding exists.
     */
    private val binding: TextFieldsBinding = TextFieldsBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setupView(configuration: SentShipmentPriceConfiguration) {
        // Hide first so that a configuration without a price does not leave a row shown by an
        // earlier configuration.
        binding.priceLabelTV.visibility = View.GONE
        binding.priceTV.visibility = View.GONE
        configuration.price?.let {
            binding.priceLabelTV.visibility = View.VISIBLE
            binding.priceTV.visibility = View.VISIBLE
            binding.priceTV.text = formatAmount(it, context)
        }
        // The payment type is filled in whether or not a price is present.
        binding.paymentType.text = ResourceHelper.getPaymentTypeName(configuration.ephSheet.ephPaymentTypeCode)
    }
}
