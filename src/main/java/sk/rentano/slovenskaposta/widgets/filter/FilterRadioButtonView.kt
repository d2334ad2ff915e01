/*
 * A single radio-button row bound to one filter item. setConfiguration stores the configuration
 * and, when it is non-null, applies three things in turn. It sets the button label from the item's
 * translation, the checked state from the item's isActive flag, and a click handler that hands the
 * item to the listener. A null configuration is stored but leaves the row's earlier text, state
 * and handler unchanged.
 */
package sk.rentano.slovenskaposta.widgets.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.RadioRowBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.FilterItem

class FilterRadioButtonView : LinearLayout {
    private val binding: RadioRowBinding
    private var configuration: FilterRadioButtonConfiguration? = null

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = RadioRowBinding.inflate(inflater, this, true)
    }

    private fun handleClick(
        configuration: FilterRadioButtonConfiguration,
        view: View?
    ) {
        // Passes the configured item rather than the clicked view, so the listener learns which
        // filter item was chosen without inspecting views.
        configuration.listener.onSelected(configuration.filterItem)
    }

    private fun setupView(configuration: FilterRadioButtonConfiguration) {
        binding.radioButton.text =
            binding.radioButton.context.getString(configuration.filterItem.filterItemEnum.translationId)
        // The checked state in code comes only from isActive at the time a configuration is
        // applied, not from later changes to the item.
        binding.radioButton.isChecked = configuration.filterItem.isActive
        binding.radioButton.setOnClickListener { handleClick(configuration, it) }
    }

    fun getConfiguration(): FilterRadioButtonConfiguration? {
        return configuration
    }

    fun setConfiguration(configuration: FilterRadioButtonConfiguration?) {
        this.configuration = configuration
        if (this.configuration != null) {
            setupView(this.configuration!!)
        }
    }

    class FilterRadioButtonConfiguration(
        val filterItem: FilterItem,
        val listener: RadioButtonListener
    ) : Serializable

    interface RadioButtonListener {
        fun onSelected(filterItem: FilterItem)
    }
}
