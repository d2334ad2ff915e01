/*
 * Fills the shipment details block from a configuration. It builds a line from the category name
 * and piece count, a subheader of names looked up for the shipment's services, and weight,
 * insurance and cash-on-delivery rows. Each row is hidden first and shown only when its value is
 * present.
 */
package sk.rentano.slovenskaposta.widgets.shipments.receivedShipment

import sk.rentano.slovenskaposta.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ShipmentDetailsBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.Shipment
import sk.rentano.slovenskaposta.helpers.ResourceHelper
import sk.rentano.slovenskaposta.helpers.currencySymbol
import sk.rentano.slovenskaposta.helpers.formatDecimal

class ReceivedShipmentInfoView : LinearLayout {

    var configuration: ReceivedShipmentInfoConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    private val binding: ShipmentDetailsBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val layoutInflater = LayoutInflater.from(context)
        binding = ShipmentDetailsBinding.inflate(layoutInflater, this, true)
    }

    data class ReceivedShipmentInfoConfiguration(val shipment: Shipment, val listener: InfoListener? = null) :
        Serializable

    private fun setupView(config: ReceivedShipmentInfoConfiguration) {
        // The category and piece texts are joined directly. For example, a category named "Letter"
        // with parts 2 gives "Letter, 2" followed by the pieces string, and without a category the
        // text starts with ", ".
        val category = config.shipment.category?.let { ResourceHelper.getCategoryNames(it) } ?: ""
        val parts = config.shipment.parts?.let { ", ${it}${context.getString(R.string.shipment_info_pieces)}" } ?: ""
        binding.amountText.text = "$category$parts"

        val regions = ArrayList<String>()
        val services = config.shipment.services
        // Services whose lookup returns null are dropped, so the subheader can be visible with
        // empty text.
        if (services != null && services.size > 0) {
            binding.shipmentInfoSubheaderTV.visibility = VISIBLE

            for (item in services) {
                val value = ResourceHelper.getRegionName(item)
                if (value != null) {
                    regions.add(value)
                }
            }
            binding.shipmentInfoSubheaderTV.text = regions.joinToString()
        } else {
            binding.shipmentInfoSubheaderTV.visibility = GONE
        }

        binding.shipmentWeightHolderLL.visibility = GONE
        // The weight is converted to Double before formatDecimal and is followed by the kilogram
        // string.
        config.shipment.weight?.toDouble()?.let {
            binding.shipmentWeightHolderLL.visibility = VISIBLE
            binding.buttonText.text = "${formatDecimal(it)} ${context.getString(R.string.shipment_info_kg)}"
        }

        binding.shipmentInsuranceHolderLL.visibility = GONE
        config.shipment.insurance?.let {
            binding.shipmentInsuranceHolderLL.visibility = VISIBLE
            // Insurance and COD share the format amount, space, then the currency symbol from the
            // amount's currency.
            binding.noteText.text = "${formatDecimal(it.amount)} ${currencySymbol(it.currency)}"
        }

        binding.shipmentCODHolderLL.visibility = GONE
        config.shipment.cod?.let {
            binding.shipmentCODHolderLL.visibility = VISIBLE
            binding.subtitleText.text = "${formatDecimal(it.amount)} ${currencySymbol(it.currency)}"
        }
    }

    interface InfoListener {}
}
