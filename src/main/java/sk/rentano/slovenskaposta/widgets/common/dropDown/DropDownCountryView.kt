/*
 * A text input that acts as a country selector instead of free typing. A configuration sets the
 * field's hint from a string resource and fills the field with the selected country's name. Clicks
 * on either the surrounding input layout or the inner input call onCountrySelect, which takes no
 * arguments, so the listener must know the current selection itself. To show a new choice, the
 * caller assigns a new configuration, which writes the name into the field.
 */
package sk.rentano.slovenskaposta.widgets.common.dropDown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.TextInputBinding3
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.SelectCountry

class DropDownCountryView : LinearLayout {

    /**
     * hint is a string resource id passed to setHint, and selectCountry supplies the text shown in
     * the field.
     */
    class DropDownCountryConfiguration(
        val hint: Int,
        val selectCountry: SelectCountry,
        val listener: CountryListener
    ) : Serializable

    interface CountryListener {
        fun onCountrySelect()
    }

    private val binding = TextInputBinding3.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A non-null assignment sets the hint, the text and both click listeners. Assigning null keeps
     * the current state.
     */
    var configuration: DropDownCountryConfiguration? = null
        set(value) {
            field = value

            if (value != null) {
                setupView(value)
            }
        }

    /**
     * The property setter already compiles to setConfiguration with this same parameter. This
     * rename avoids the JVM signature clash and gives Java callers applyConfiguration.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: DropDownCountryConfiguration?) {
        this.configuration = configuration
    }

    private fun setupView(configuration: DropDownCountryConfiguration) {
        binding.inputLayout.setHint(configuration.hint)
        // setText replaces whatever is currently in the input with the configured country's name.
        binding.input.setText(configuration.selectCountry.countryName)

        // Both the layout and the inner input get listeners, so a tap on the hint area or on the
        // text opens selection either way.
        binding.inputLayout.setOnClickListener { view -> handleHintClick(configuration, view) }
        binding.input.setOnClickListener { view -> handleTextClick(configuration, view) }
    }

    companion object {
        /**
         * Both handlers make the same call, and the clicked view is not used.
         */
        private fun handleHintClick(configuration: DropDownCountryConfiguration, view: View) {
            configuration.listener.onCountrySelect()
        }

        private fun handleTextClick(configuration: DropDownCountryConfiguration, view: View) {
            configuration.listener.onCountrySelect()
        }
    }
}
