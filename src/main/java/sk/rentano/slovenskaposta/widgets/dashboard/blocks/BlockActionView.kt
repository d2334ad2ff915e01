/*
 * Shows one dashboard action as an icon and a label, and reports taps. Assigning configuration
 * copies the action type's drawable and string into the inflated views and installs a click
 * listener that calls the configured listener with that type. Nothing is taken from a type until
 * configuration is set, so the view shows no action data until then.
 */
package sk.rentano.slovenskaposta.widgets.dashboard.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ImageTextBinding
import sk.rentano.slovenskaposta.R
import java.io.Serializable

class BlockActionView: LinearLayout {
    private val binding: ImageTextBinding

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = ImageTextBinding.inflate(inflater, this, true)
    }

    /**
     * Setting null only clears the stored value; the icon, text and click listener from the last
     * non-null configuration stay in place.
     */
    var configuration: BlockActionConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    interface BlockActionListener {
        fun onAction(type: BlockActionType)
    }

    class BlockActionConfiguration(
        val type: BlockActionType,
        val listener: BlockActionListener
    ): Serializable

    /**
     * Each constant pairs a string resource id with a drawable resource id, and setupView passes
     * them straight to setText and setImageResource.
     */
    enum class BlockActionType(val title: Int, val icon: Int) {
        SEND_BLOCK_ACTION(R.string.block_action_send, R.drawable.ic_block_action_send),
        TRACK_BLOCK_ACTION(R.string.block_action_track, R.drawable.ic_block_action_track)
    }

    private fun handleClick(configuration: BlockActionConfiguration, view: View) {
        configuration.listener.onAction(configuration.type)
    }

    private fun setupView(configuration: BlockActionConfiguration) {
        binding.icon.setImageResource(configuration.type.icon)
        binding.textView.setText(configuration.type.title)
        binding.root.setOnClickListener { handleClick(configuration, it) }
    }
}
