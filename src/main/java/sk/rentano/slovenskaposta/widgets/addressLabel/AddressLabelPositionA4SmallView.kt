/*
 * Draws one numbered position cell for the small A4 label sheet and reports its number when
 * tapped. The configuration carries the position, whether it is selected, and the listener.
 * Assigning it sets the text, picks the colors and background from the selected flag, and binds
 * the click.
 */
package sk.rentano.slovenskaposta.widgets.addressLabel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.TextBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class AddressLabelPositionA4SmallView : LinearLayout {

    private val binding: TextBinding = TextBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: AddressLabelPositionA4SmallConfiguration? = null
        set(value) {
            field = value

            value?.let {
                setupView(it)
            }
        }

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)

    private fun setupView(configuration: AddressLabelPositionA4SmallConfiguration) {
        // The number is shown as its decimal text; for example, position 3 appears as "3".
        binding.textView.text = configuration.position.toString()
        
        // Selected cells get white text on selected_position_bg, and other cells get the default
        // text color on position_bg. Both are set on every assignment, so a reused view never
        // keeps its old look.
        when (configuration.selected) {
            true -> {
                binding.textView.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.textView.setBackgroundResource(R.drawable.selected_position_bg)
            }

            false -> {
                binding.textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_default))
                binding.textView.setBackgroundResource(R.drawable.position_bg)
            }
        }

        binding.textView.setOnClickListener { handlePositionClick(configuration, it) }
    }

    private fun handlePositionClick(configuration: AddressLabelPositionA4SmallConfiguration, view: View?) {
        configuration.listener.onPositionSelected(configuration.position)
    }

    /**
     * Because this is a data class, equality compares position, selected and listener together.
     */
    data class AddressLabelPositionA4SmallConfiguration(val position: Int, val selected: Boolean, val listener: PositionA4SmallListener): Serializable

    interface PositionA4SmallListener {
        fun onPositionSelected(position: Int)
    }
}
