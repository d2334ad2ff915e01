/*
 * Shows a single title string in an inflated text layout. Assigning a configuration copies its
 * title into the text view. A null configuration leaves the current text in place.
 */
package sk.rentano.slovenskaposta.widgets.reclamation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TitleTextBinding
import java.io.Serializable

class ReclamationTitleView : LinearLayout {
    private val binding: TitleTextBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val li = LayoutInflater.from(context)
        binding = TitleTextBinding.inflate(li, this, true)
    }

    var configuration: ReclamationTitleConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    /**
     * setupView reads only the title from this configuration.
     */
    class ReclamationTitleConfiguration(
        val title: String,
        private var listener: ReclamationTitleListener? = null
    ) : Serializable

    interface ReclamationTitleListener {

    }

    /**
     * Each call overwrites the text; nothing else in the layout is touched.
     */
    private fun setupView(config: ReclamationTitleConfiguration) = with(binding) {
        titleText.text = config.title
    }

}
