/*
 * Shows one image-and-text item whose icon, title and click behaviour come from a
 * BottomSelectionConfiguration. Assigning a non-null configuration fills the inflated binding and
 * wires the root click, which reports the configured type to the configured listener. Nothing is
 * shown or wired until such a configuration is set.
 */
package sk.rentano.slovenskaposta.widgets.shipments.shipments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ImageTextBinding5
import java.io.Serializable

class BottomSelectionView: LinearLayout {

    private val binding: ImageTextBinding5 = ImageTextBinding5.inflate(LayoutInflater.from(context), this, true)

    /**
     * Setting null stores null but leaves the previous image, text and click listener in place,
     * since setupView runs only for non-null values.
     */
    var configuration: BottomSelectionConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, style: Int): super(context, attributeSet, style)

    private fun onItemClick(configuration: BottomSelectionConfiguration, view: View) {
        configuration.listener.onSelected(configuration.type)
    }

    private fun setupView(configuration: BottomSelectionConfiguration) {
        with(binding) {
            imageView.setImageResource(configuration.type.icon)
            textView.setText(configuration.type.title)
            root.setOnClickListener { onItemClick(configuration, it) }
        }
    }

    interface BottomSelectionListener {
        fun onSelected(type: BottomSelectionType)
    }

    class BottomSelectionConfiguration(val type: BottomSelectionType, val listener: BottomSelectionListener): Serializable
}
