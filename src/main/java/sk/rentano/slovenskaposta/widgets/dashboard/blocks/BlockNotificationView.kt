/*
 * Shows a notification block as a heading and a description taken from a BlockItemModel, each
 * hidden when its value is null. Assigning configuration calls setupView, which resets both text
 * views to GONE before showing the ones that have values, so reusing the view for a different item
 * leaves no stale text. No click handling is set up, so the block only displays.
 */
package sk.rentano.slovenskaposta.widgets.dashboard.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.NotificationBinding
import sk.rentano.slovenskaposta.data.resultBodies.BlockItemModel
import java.io.Serializable

class BlockNotificationView: LinearLayout {
    private val binding: NotificationBinding

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = NotificationBinding.inflate(inflater, this, true)
    }

    interface NotificationListener {

    }

    class BlockNotificationConfiguration(
        val blockItem: BlockItemModel,
        private val listener: NotificationListener
    ): Serializable

    var configuration: BlockNotificationConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    /**
     * The JVM name differs from the property setter's setConfiguration, which would otherwise
     * clash with this function's signature.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: BlockNotificationConfiguration?) {
        this.configuration = configuration
    }

    private fun setupView(configuration: BlockNotificationConfiguration) {
        // Example: an item with a heading and null text shows only the title, with the description
        // GONE so it takes no space.
        binding.blockNotificationTitleTV.visibility = View.GONE
        configuration.blockItem.heading?.let {
            binding.blockNotificationTitleTV.visibility = View.VISIBLE
            binding.blockNotificationTitleTV.text = it
        }

        binding.blockNotificationDescriptionTV.visibility = View.GONE
        configuration.blockItem.text?.let {
            binding.blockNotificationDescriptionTV.visibility = View.VISIBLE
            binding.blockNotificationDescriptionTV.text = it
        }
    }
}
