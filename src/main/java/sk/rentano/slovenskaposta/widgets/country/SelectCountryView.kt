/*
 * Shows one country choice as a label with a selection mark, driven by a
 * SelectCountryConfiguration. Setting configuration sets the label to the country name and shows
 * the mark only when the country is flagged selected. It also makes a tap on the row pass that
 * SelectCountry object back to the listener.
 */
package sk.rentano.slovenskaposta.widgets.country

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.TextImageBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.SelectCountry

class SelectCountryView : LinearLayout {
    class SelectCountryConfiguration(val selectCountry: SelectCountry, val listener: SelectCountryListener) : Serializable

    interface SelectCountryListener {
        fun onCountrySelected(selectCountry: SelectCountry)
    }

    private val binding: TextImageBinding2
    /**
     * Null keeps the previous binding; only a non-null assignment runs setupView.
     */
    var configuration: SelectCountryConfiguration? = null
        set(configuration) {
            field = configuration
            if (configuration != null) {
                setupView(configuration)
            }
        }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        binding = TextImageBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    private fun onSelectClicked(selectCountryConfiguration: SelectCountryConfiguration, view: View) {
        selectCountryConfiguration.listener.onCountrySelected(selectCountryConfiguration.selectCountry)
    }

    private fun setupView(selectCountryConfiguration: SelectCountryConfiguration) {
        binding.label.text = selectCountryConfiguration.selectCountry.countryName
        val imageView = binding.selectIV
        // GONE rather than INVISIBLE, so an unselected row reserves no space for the mark.
        imageView.setVisibility(if (selectCountryConfiguration.selectCountry.isSelected) View.VISIBLE else View.GONE)
        // The lambda captures this configuration, so a later assignment replaces the handler.
        binding.getRoot().setOnClickListener { view: View -> onSelectClicked(selectCountryConfiguration, view) }
    }
}
