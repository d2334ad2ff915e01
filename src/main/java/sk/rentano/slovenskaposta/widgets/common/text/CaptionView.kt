/*
 * Displays one caption taken from a CaptionConfiguration. The text is set only when
 * setConfiguration receives a non-null value; a null keeps whatever text was shown before.
 */
package sk.rentano.slovenskaposta.widgets.common.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.SingleTextBinding4
import java.io.Serializable

class CaptionView : LinearLayout {

    private val binding: SingleTextBinding4
    private var configuration: CaptionConfiguration? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = SingleTextBinding4.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(configuration: CaptionConfiguration) {
        // caption is a string resource id, so the resource overload of setText looks up the text.
        binding.text.setText(configuration.caption)
    }

    fun getConfiguration() = configuration

    fun setConfiguration(configuration: CaptionConfiguration?) {
        this.configuration = configuration
        configuration?.let { setupView(it) }
    }

    /**
     * Only caption can be read from outside, and getConfiguration returns this same object.
     */
    class CaptionConfiguration(val caption: Int, captionListener: CaptionListener? = null) : Serializable {
        private var listener: CaptionListener? = null
    }

    interface CaptionListener
}
