/*
 * Shows one customs procedure option as a tappable box with text and a checkbox icon, drawn
 * entirely from the assigned configuration. Each non-null assignment redraws the text, frame and
 * icon, and binds a click handler to that configuration. A tap is passed to the configuration's
 * listener as a request to toggle. The box shows the new state only after the caller assigns a
 * configuration with the new isSelected.
 */
package sk.rentano.slovenskaposta.widgets.customsProcedure

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.LayoutTextImageBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class CustomsProcedureCheckBoxView : LinearLayout {
    // title and description are string resource ids
    enum class CustomsProcedureCheckBoxType(val title: Int, val description: Int) {
        SLOVAK_POST_SERVICES_WANTED(R.string.customs_post_services_wanted_title, R.string.customs_post_services_wanted_description),
        SLOVAK_POST_SERVICES_REFUSED(R.string.customs_post_services_refused_title, R.string.customs_post_services_refused_description),
        SHIPMENT_REFUSED(R.string.customs_shipment_refused_title, R.string.customs_shipment_refused_description),
        COMMERCIAL_LV(R.string.customs_goods_commercial_low_value_title, R.string.customs_goods_commercial_low_value_description),
        COMMERCIAL(R.string.customs_goods_commercial_title, R.string.customs_goods_commercial_description),
        NON_COMMERCIAL(R.string.customs_goods_non_commercial_title, R.string.customs_goods_non_commercial_description)
    }

    /**
     * isSelected is the state shown; this view never changes it on its own.
     */
    class CustomsProcedureCheckBoxConfiguration(val type: CustomsProcedureCheckBoxType, val isSelected: Boolean, val listener: CheckBoxListener) : Serializable

    interface CheckBoxListener {
        fun onCheckBoxChanged(type: CustomsProcedureCheckBoxType, selected: Boolean)
    }

    private val binding: LayoutTextImageBinding
    var configuration: CustomsProcedureCheckBoxConfiguration? = null
        set(configuration) {
            field = configuration
            // A null assignment clears the field but leaves the shown text, frame and old click
            // handler in place. That handler still reports against the previous configuration.
            if (configuration != null) {
                setupView(configuration)
            }
        }

    /**
     * The property setter already compiles to setConfiguration on the JVM, so this function needs
     * another JVM name to avoid a signature clash. Java callers use applyConfiguration.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: CustomsProcedureCheckBoxConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * The layout is inflated and attached to this view here. setupView reads binding, so binding
     * must be set before any configuration is assigned.
     */
    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        binding = LayoutTextImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun onCheckBoxClicked(customsProcedureCheckBoxConfiguration: CustomsProcedureCheckBoxConfiguration, view: View) {
        // Reports the toggled value (shown as selected sends false), but the old state stays on
        // screen until a configuration with the new isSelected is set.
        customsProcedureCheckBoxConfiguration.listener.onCheckBoxChanged(customsProcedureCheckBoxConfiguration.type, !customsProcedureCheckBoxConfiguration.isSelected)
    }

    private fun setupView(customsProcedureCheckBoxConfiguration: CustomsProcedureCheckBoxConfiguration) {
        binding.detailTextView.setText(customsProcedureCheckBoxConfiguration.type.title)
        binding.titleTextView.setText(customsProcedureCheckBoxConfiguration.type.description)
        // Both branches set background and icon together, so a rebound view never mixes the
        // selected frame with the unselected icon.
        if (customsProcedureCheckBoxConfiguration.isSelected) {
            binding.contentLayout.setBackgroundResource(R.drawable.box_rounded_red)
            binding.iconImageView.setImageResource(R.drawable.ic_check_box_on)
        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.box_rounded_grey)
            binding.iconImageView.setImageResource(R.drawable.ic_check_box_off)
        }
        // The handler is replaced on each assignment, so a tap always reports the type and toggled
        // state of the configuration captured here.
        binding.contentLayout.setOnClickListener { view: View -> onCheckBoxClicked(customsProcedureCheckBoxConfiguration, view) }
    }
}
