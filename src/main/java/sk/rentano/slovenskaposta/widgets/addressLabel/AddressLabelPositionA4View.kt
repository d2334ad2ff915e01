/*
 * Draws one numbered position cell for the A4 label sheet, styled by whether it is selected, and
 * passes its number to the listener on tap. All styling and the click binding are redone on each
 * non-null configuration assignment, so changing the selection means assigning a new
 * configuration.
 */
package sk.rentano.slovenskaposta.widgets.addressLabel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.TextViewBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class AddressLabelPositionA4View : LinearLayout {

    /**
     * Inflated during construction with attachToParent true, so textView is present before any
     * configuration arrives.
     */
    private val binding: TextViewBinding = TextViewBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: AddressLabelPositionA4Configuration? = null
        set(value) {
            field = value

            value?.let {
                setupView(it)
            }
        }

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)

    private fun setupView(configuration: AddressLabelPositionA4Configuration) {
        binding.textView.text = configuration.position.toString()

        // Both the text color and the background are set in either branch, so switching selected
        // from true to false fully restores the default look.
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

    private fun handlePositionClick(configuration: AddressLabelPositionA4Configuration, view: View?) {
        // Passes only the stored position; the selected flag is not reported.
        configuration.listener.onPositionSelected(configuration.position)
    }

    data class AddressLabelPositionA4Configuration(val position: Int, val selected: Boolean, val listener: PositionA4Listener): Serializable

    interface PositionA4Listener {
        fun onPositionSelected(position: Int)
    }
}
