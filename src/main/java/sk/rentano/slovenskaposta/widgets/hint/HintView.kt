/*
 * Shows one hint string as formatted text with tappable links. The layout is inflated once in the
 * constructor, and each non-null assignment to configuration renders the hint text again.
 */
package sk.rentano.slovenskaposta.widgets.hint

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TextItemBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.helpers.TextHelper.fromHtml2

class HintView : LinearLayout {
    class HintConfiguration(
        val hint: String,
        private val listener: HintListener,
    ) : Serializable

    interface HintListener {
    }

    private val binding: TextItemBinding

    /**
     * Assigning null stores null but leaves the text that is already shown.
     */
    var configuration: HintConfiguration? = null
        set(value) {
            field = value
            if (value != null) setupView(value)
        }

    /**
     * The two-argument form, used when the view is inflated from XML, passes 0 for defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = TextItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(configuration: HintConfiguration) {
        binding.messageText.text = fromHtml2(configuration.hint)
        // Without this movement method, link spans in the converted text would not respond to
        // taps.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
    }
}
