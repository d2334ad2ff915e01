/*
 * Draws a three-dot page indicator in which the dot at the configured position is blue and the
 * others are gray. Setting configuration, either directly or through setConfiguration, repaints
 * all three dots.
 */
package sk.rentano.slovenskaposta.widgets.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.CircleIndicatorBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class CircleIndicatorView : LinearLayout {
    data class CircleIndicatorConfiguration(
        val position: Int,
    ) : Serializable

    private val binding: CircleIndicatorBinding

    var configuration: CircleIndicatorConfiguration? = null
        set(value) {
            field = value
            if (value != null) setupView(value)
        }

    /**
     * The property setter already compiles to a JVM method named setConfiguration with this
     * parameter type. This function is therefore named applyConfiguration on the JVM to avoid the
     * clash. It only assigns the property.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: CircleIndicatorConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CircleIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(configuration: CircleIndicatorConfiguration) {
        // All dots are reset to gray first. Position 1 leaves only the second dot blue, and a
        // position outside 0..2 leaves all three dots gray.
        binding.first.setImageResource(R.drawable.dot_light_screen_gray)
        binding.second.setImageResource(R.drawable.dot_light_screen_gray)
        binding.third.setImageResource(R.drawable.dot_light_screen_gray)

        when (configuration.position) {
            0 -> binding.first.setImageResource(R.drawable.dot_light_screen_blue)
            1 -> binding.second.setImageResource(R.drawable.dot_light_screen_blue)
            2 -> binding.third.setImageResource(R.drawable.dot_light_screen_blue)
        }
    }
}
