/*
 * Shows one post office as a row that can be tapped, with a type icon, name, address, opening
 * hours and an optional divider. The configuration setter stores the value, and if it is not null
 * it runs setupView. That fills every child from the office and rewires the root's click handler
 * to report the office through the configuration's listener. Setting null leaves the previous
 * content and click handler in place.
 */
package sk.rentano.slovenskaposta.widgets.post

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.MultiTextBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.database.models.PostOfficeType
import sk.rentano.slovenskaposta.helpers.OpeningHoursFormatter.formatOpeningHours

class PostOfficeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var _configuration: PostOfficeConfiguration? = null
    var configuration: PostOfficeConfiguration?
        get() = _configuration
        set(value) {
            _configuration = value
            if (value != null) {
                setupView(value)
            }
        }

    private val binding: MultiTextBinding = MultiTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * showDelimiter decides whether the divider is shown or removed from layout, and listener
     * receives the office when the row is tapped.
     */
    class PostOfficeConfiguration(val postOffice: PostOffice, val showDelimiter: Boolean, val listener: PostOfficeListener) : Serializable {

    }

    interface PostOfficeListener {
        fun onPostOfficeSelected(postOffice: PostOffice)
    }

    // region listeners
    private fun notifyListener(configuration: PostOfficeView.PostOfficeConfiguration, view: View) {
        configuration.listener.onPostOfficeSelected(configuration.postOffice)
    }
    // endregion

    private fun setupView(configuration: PostOfficeConfiguration) {
        val postOfficeType = PostOfficeType.getPostOfficeTypeByCode(configuration.postOffice.type)
        // Only POINT and BBOX have their own icons, and every other result of the code lookup
        // falls back to the cashbox icon.
        val iconResourceId = when (postOfficeType) {
            PostOfficeType.POINT -> R.drawable.ic_point
            PostOfficeType.BBOX -> R.drawable.ic_bbox
            else -> R.drawable.ic_cashbox
        }

        binding.icon.setImageResource(iconResourceId)
        binding.valueText.text = configuration.postOffice.displayName
        binding.titleText.text = configuration.postOffice.address

        binding.delimiterV.visibility = if (configuration.showDelimiter) View.VISIBLE else View.GONE

        // The helper fills the text view itself
        formatOpeningHours(context, configuration.postOffice, binding.openedTimesTV)
        // Set to visible after formatting, whatever visibility the hours view had before.
        binding.openedTimesTV.visibility = View.VISIBLE

        // Each setup replaces the previous click listener, so a tap reports the office of the
        // latest non-null configuration.
        binding.root.setOnClickListener { view -> notifyListener(configuration, view) }
    }
}
