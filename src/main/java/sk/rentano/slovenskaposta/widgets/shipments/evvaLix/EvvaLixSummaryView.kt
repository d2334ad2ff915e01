package sk.rentano.slovenskaposta.widgets.shipments.evvaLix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.EvvaLixBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentResultBody

class EvvaLixSummaryView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: EvvaLixBinding2

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    interface SummaryListener

    /**
     * Assigning null keeps the child views as they were; only a non-null value reconfigures them.
     */
    var configuration: EvvaLixSummaryConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: EvvaLixSummaryConfiguration?) {
        this.configuration = configuration
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = EvvaLixBinding2.inflate(inflater, this, true)
    }

    class EvvaLixSummaryConfiguration(val evvaLix: EphShipmentResultBody,
            listener: SummaryListener? = null) : Serializable {
        // The listener passed to the constructor is not kept; this field stays null.
        private var listener: SummaryListener? = null
    }

    private fun setupView(configuration: EvvaLixSummaryConfiguration) {
        // The shipment is split across two child views: category and services go here, and weight,
        // insurance and cod go to the properties view.
        binding.itemView.configuration = EvvaLixItemView.EvvaLixItemConfiguration(
                configuration.evvaLix.category, configuration.evvaLix.services)

        binding.propertiesView.configuration = EvvaLixPropertiesView.EvvaLixPropertiesConfiguration(
            configuration.evvaLix.weight,
            configuration.evvaLix.insurance,
            configuration.evvaLix.cod)
    }
}
