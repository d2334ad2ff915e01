/*
 * Shows a hint as a title line and a description block. Assigning a non-null configuration fills
 * the two labels of the inflated layout from the hint's title and its text lines, each resolved
 * through ResourceHelper.
 */
package sk.rentano.slovenskaposta.widgets.shipments.sentShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ImageLabelsBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.EphParcelHintResultBody
import sk.rentano.slovenskaposta.helpers.ResourceHelper

class SentShipmentInfoView : LinearLayout {
    private val binding: ImageLabelsBinding

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0) {}

    /**
     * The binding is assigned here rather than at its declaration. The configuration's initial
     * null goes straight into the backing field without calling the setter, so setupView cannot
     * run before the binding exists.
     */
    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        this.binding = ImageLabelsBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    private fun setupView(configuration: SentShipmentInfoConfiguration) {
        binding.textSecond.text = ResourceHelper.getTitle(configuration.hint.title)
        // Each line is resolved on its own, and the results are joined with newlines. A line that
        // resolves to null becomes an empty string, so two lines of which only the second resolves
        // produce an empty first line and then the second's text.
        val description = configuration.hint.text.joinToString(separator = "\n") {
            ResourceHelper.getDescription(it).orEmpty()
        }
        binding.textFirst.text = description
    }

    /**
     * Assigning null keeps the labels showing the last configuration, because only a non-null
     * value rewrites them.
     */
    var configuration: SentShipmentInfoConfiguration? = null
        set(value) {
            field = value
            if (value != null) {
                setupView(value)
            }
        }

    interface ConfigurationListener {}

    data class SentShipmentInfoConfiguration(val hint: EphParcelHintResultBody, private var listener: ConfigurationListener? = null): Serializable
}
