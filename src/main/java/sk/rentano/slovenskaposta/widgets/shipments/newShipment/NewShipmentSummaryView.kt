/*
 * Shows a summary of a new shipment by splitting one configuration between two child views from
 * the inflated layout. Assigning configuration forwards the product and services to the item view,
 * and the product, properties and services to the properties view, so both children are built from
 * the same product.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ShipmentItemBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.Properties
import sk.rentano.slovenskaposta.data.models.Services
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct

class NewShipmentSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0): LinearLayout(context, attrs, defStyle) {
    private val binding = ShipmentItemBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: NewShipmentSummaryConfiguration? = null
        set(value) {
            field = value
            // Assigning null stores it but leaves both child views showing whatever the last
            // non-null configuration set.
            value?.let { setupView(it) }
        }

    private fun setupView(configuration: NewShipmentSummaryConfiguration) {
        binding.itemView.configuration = NewShipmentItemView.NewShipmentItemConfiguration(product = configuration.product, services = configuration.services)
        binding.propertiesView.configuration = NewShipmentPropertiesView.NewShipmentPropertiesConfiguration(product = configuration.product, properties = configuration.properties, services = configuration.services)
    }

    interface NewShipmentSummaryListener

    class NewShipmentSummaryConfiguration(
        val product: EphShipmentProduct,
        val properties: Properties,
        val services: Services,
        listener: NewShipmentSummaryListener? = null
    ): Serializable
}
