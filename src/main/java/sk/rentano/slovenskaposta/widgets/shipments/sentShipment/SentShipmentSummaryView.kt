/*
 * Combines two child views into a sent-shipment summary. Setting a configuration passes the
 * shipment's category and services to the item view, and its weight, insurance and
 * cash-on-delivery to the properties view. Each child receives them through its own configuration
 * property, so each child's setupView runs right away.
 */
package sk.rentano.slovenskaposta.widgets.shipments.sentShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.SentShipmentBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentResultBody

class SentShipmentSummaryView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: SentShipmentBinding2

    /**
     * This two-argument constructor is the one LayoutInflater calls when the view is declared in
     * XML. It passes a default style attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    interface SummaryListener

    var configuration: SentShipmentSummaryConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    /**
     * Exposed to Java as applyConfiguration, and it routes through the property setter.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: SentShipmentSummaryConfiguration?) {
        this.configuration = configuration
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = SentShipmentBinding2.inflate(inflater, this, true)
    }

    class SentShipmentSummaryConfiguration(val sentShipment: EphShipmentResultBody,
            listener: SummaryListener? = null) : Serializable {
        // The listener passed to the constructor is not kept; this field stays null.
        private var listener: SummaryListener? = null
    }

    /**
     * The child configurations are built without listeners. Null weight, insurance or cod values
     * are passed through unchanged, and the properties view hides the matching rows.
     */
    private fun setupView(configuration: SentShipmentSummaryConfiguration) {
        binding.itemView.configuration = SentShipmentItemView.SentShipmentItemConfiguration(
                configuration.sentShipment.category, configuration.sentShipment.services)

        binding.propertiesView.configuration = SentShipmentPropertiesView.SentShipmentPropertiesConfiguration(
            configuration.sentShipment.weight,
            configuration.sentShipment.insurance,
            configuration.sentShipment.cod)
    }
}
