/*
 * Shows the expiration date of a sent shipment as formatted text. Assigning a non-null
 * configuration converts its expirationDate through DateUtils and writes the result, while
 * assigning null leaves the last date shown.
 */
package sk.rentano.slovenskaposta.widgets.shipments.sentShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ExpirationDateViewBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.helpers.DateUtils

class SentShipmentExpirationDateView : LinearLayout {
    private val binding: ExpirationDateViewBinding

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0) {}

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        this.binding = ExpirationDateViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    private fun setupView(configuration: SentShipmentExpirationDateConfiguration) {
        // The date arrives as a list of integer fields and is converted and then formatted. An
        // empty or short list is passed to DateUtils unchecked.
        binding.dateText.text = DateUtils.formatDateTime(DateUtils.toDateTime(configuration.expirationDate))
    }

    /**
     * The field is stored before setupView runs, so the property already holds the new
     * configuration while the text is being written.
     */
    var configuration: SentShipmentExpirationDateConfiguration? = null
        set(value) {
            field = value
            if (value != null) {
                setupView(value)
            }
        }

    interface ConfigurationListener {}

    class SentShipmentExpirationDateConfiguration(val expirationDate: List<Int>, private var listener: ConfigurationListener? = null): Serializable
}
