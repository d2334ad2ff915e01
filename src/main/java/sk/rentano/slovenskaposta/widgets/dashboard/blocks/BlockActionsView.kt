/*
 * Hosts two BlockActionView children, a send action and a track action, and turns their generic
 * onAction callbacks into the two calls of BlockActionsListener. The view registers itself as the
 * listener of both children. onAction reads the listener from the current configuration at tap
 * time, so the outer listener can be swapped by setting a new configuration.
 */
package sk.rentano.slovenskaposta.widgets.dashboard.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TwoBlockActionsBinding
import java.io.Serializable

class BlockActionsView: LinearLayout, BlockActionView.BlockActionListener {
    private val binding: TwoBlockActionsBinding

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = TwoBlockActionsBinding.inflate(inflater, this, true)
    }

    class BlockActionsConfiguration(
        val listener: BlockActionsListener
    ): Serializable

    interface BlockActionsListener {
        fun onSend()
        fun onTrack()
    }

    var configuration: BlockActionsConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    /**
     * The property setter already compiles to setConfiguration on the JVM, so this function needs
     * another JVM name to avoid a signature clash. From Kotlin, both paths end in the same setter.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: BlockActionsConfiguration?) {
        this.configuration = configuration
    }

    /**
     * The configuration's contents are not read here; on every assignment the children are given
     * fresh configurations with this view as their listener.
     */
    private fun setupView(configuration: BlockActionsConfiguration) {
        binding.firstBlockActions.configuration = BlockActionView.BlockActionConfiguration(BlockActionView.BlockActionType.SEND_BLOCK_ACTION, this)
        binding.secondBlockActions.configuration = BlockActionView.BlockActionConfiguration(BlockActionView.BlockActionType.TRACK_BLOCK_ACTION, this)
    }

    override fun onAction(type: BlockActionView.BlockActionType) {
        when (type) {
            // If configuration has since been set to null, the tap is dropped without any call.
            BlockActionView.BlockActionType.SEND_BLOCK_ACTION -> configuration?.listener?.onSend()
            BlockActionView.BlockActionType.TRACK_BLOCK_ACTION -> configuration?.listener?.onTrack()
        }
    }
}
