/*
 * Inflates an explanation row and, when a non-null configuration is set, resizes its first column
 * to the given width. Setting null leaves the last width in place.
 */
package sk.rentano.slovenskaposta.widgets.post.openingHours

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.DecisiveTimeExplanationViewBinding
import java.io.Serializable

class DecisiveTimeExplanationView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var _configuration: DecisiveTimeExplanationConfiguration? = null
    var configuration: DecisiveTimeExplanationConfiguration?
        get() = _configuration
        set(value) {
            _configuration = value
            if (value != null) {
                setupView(value)
            }
        }

    private val binding: DecisiveTimeExplanationViewBinding = DecisiveTimeExplanationViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * widthOfFirstColumn is the first column's layout width in pixels, the same kind of value
     * OpeningHoursDayView.widthOfFirstColumn returns.
     */
    class DecisiveTimeExplanationConfiguration(val widthOfFirstColumn: Int, listener: DecisiveTimeExplanationListener? = null) : Serializable {
        // The listener passed to the constructor is not kept
        private var listener: DecisiveTimeExplanationListener? = null
    }

    @Suppress("EmptyClassBlock")
    interface DecisiveTimeExplanationListener {

    }

    private fun setupView(configuration: DecisiveTimeExplanationConfiguration) {
        val layoutParams = binding.firstColumn.layoutParams
        layoutParams.width = configuration.widthOfFirstColumn
        // The parameters are assigned back, not just mutated, because setting layout parameters
        // makes the view request a new layout, so the new width takes effect.
        binding.firstColumn.layoutParams = layoutParams
    }
}
