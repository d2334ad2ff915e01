/*
 * Shows the queue figure for one post office service, with the service name as subtitle, the
 * number of waiting people as title, and a tinted icon. A non-null configuration runs setupView,
 * and null keeps the last rendering. The other flag of the data picks the secondary colour set,
 * and when it is false the primary set is used.
 */
package sk.rentano.slovenskaposta.widgets.post

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.TextImageTextBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.PostOfficeWaiting

class PostOfficeWaitingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var _configuration: PostOfficeWaitingConfiguration? = null
    var configuration: PostOfficeWaitingConfiguration?
        get() = _configuration
        set(value) {
            _configuration = value
            if (value != null) {
                setupView(value)
            }
        }

    private val binding: TextImageTextBinding = TextImageTextBinding.inflate(LayoutInflater.from(context), this, true)

    class PostOfficeWaitingConfiguration(val postOfficeWaiting: PostOfficeWaiting, listener: PostOfficeWaitingListener? = null) : Serializable {
        // The listener passed to the constructor is not kept
        private var listener: PostOfficeWaitingListener? = null
    }

    @Suppress("EmptyClassBlock")
    interface PostOfficeWaitingListener {

    }

    private fun setupView(configuration: PostOfficeWaitingView.PostOfficeWaitingConfiguration) {
        binding.subtitleText.text = configuration.postOfficeWaiting.serviceName
        // peopleCount is shown as its plain decimal string, so 12 waiting people appear as "12".
        binding.titleText.text = configuration.postOfficeWaiting.peopleCount.toString()

        // Both branches set all three colours, so a view reconfigured from an other entry to a
        // regular one does not keep the secondary tint.
        if (configuration.postOfficeWaiting.other) {
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.secondary))
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.secondary))
            binding.icon.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.secondary))
        } else {
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.primary))
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.primary))
            binding.icon.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary))
        }
    }
}
