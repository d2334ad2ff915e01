/*
 * Shows a business code with an expandable details area that two icons toggle. Assigning
 * configuration writes the code and draws the opened or closed state. A tap on either icon flips
 * opened inside the configuration object itself, redraws the view and tells the configuration
 * listener the new state.
 */
package sk.rentano.slovenskaposta.widgets.shipments.sentShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.MultiTextIconBinding
import java.io.Serializable

class SentShipmentBusinessCodeView : LinearLayout {
    private val binding: MultiTextIconBinding

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0) {}

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        this.binding = MultiTextIconBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    private fun setupOpened(opened: Boolean) {
        // 0 and 8 are View.VISIBLE and View.GONE, so opened shows the opened icon and the
        // container and hides the closed icon, and closed does the reverse.
        this.binding.infoOpenedIV.visibility = if (opened) 0 else 8
        this.binding.containerOpenedCL.visibility = if (opened) 0 else 8
        this.binding.infoClosedIV.visibility = if (opened) 8 else 0
        // The listener is read from the property, and the setter stores the field before calling
        // setupView. So on the first draw this is already the new configuration, and the listener
        // also hears the initial state.
        val sentShipmentBusinessCodeConfiguration = this.configuration
        val listener = sentShipmentBusinessCodeConfiguration?.listener
        listener?.onOpenedChanged(opened)
    }

    private fun setupView(configuration: SentShipmentBusinessCodeConfiguration) {
        this.binding.secondText.text = configuration.businessCode
        setupOpened(configuration.opened)
        this.binding.infoOpenedIV.setOnClickListener {
            configuration.opened = !configuration.opened
            setupOpened(configuration.opened)
        }
        this.binding.infoClosedIV.setOnClickListener {
            configuration.opened = !configuration.opened
            setupOpened(configuration.opened)
        }
    }

    var configuration: SentShipmentBusinessCodeConfiguration? = null
        set(value) {
            field = value
            if (value != null) {
                setupView(value)
            }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: SentShipmentBusinessCodeConfiguration?) {
        this.configuration = configuration
    }

    interface OpenedListener {
        fun onOpenedChanged(opened: Boolean)
    }

    class SentShipmentBusinessCodeConfiguration(val businessCode: String, var opened: Boolean, val listener: OpenedListener) : Serializable
}
