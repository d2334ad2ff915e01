/*
 * Shows one decisive time as icon and text, or hides itself when the configuration carries no
 * time. Unlike its sibling configurations, this one is not Serializable.
 */
package sk.rentano.slovenskaposta.widgets.post.openingHours

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ItemIconTextBinding
import sk.rentano.slovenskaposta.data.models.OpeningHoursTime

class DecisiveTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ItemIconTextBinding = ItemIconTextBinding.inflate(LayoutInflater.from(context), this, true)

    private var _configuration: DecisiveTimeConfiguration? = null
    var configuration: DecisiveTimeConfiguration?
        get() = _configuration
        set(value) {
            _configuration = value
            if (value != null) {
                setupView(value)
            }
        }

    class DecisiveTimeConfiguration(val time: OpeningHoursTime?) {

    }

    private fun setupView(configuration: DecisiveTimeConfiguration) {
        // A null time hides the whole root so the row takes no space. A later non-null
        // configuration makes it visible again before setting the text.
        if (configuration.time == null) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE

        // The text is whatever OpeningHoursTime.toString returns, so the format is decided by that
        // model.
        binding.text.text = configuration.time.toString()
    }
}
