/*
 * Displays a single title line: assigning a non-null configuration writes its title into the
 * inflated text item, and the view has no other behaviour.
 */
package sk.rentano.slovenskaposta.widgets.dashboard.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TextItemBinding
import java.io.Serializable

class BlockTitleView : LinearLayout {
    private val binding: TextItemBinding

    var configuration: BlockTitleConfiguration? = null
        set(value) {
            field = value
            value?.run { setupView(this) }
        }

    /**
     * The property setter already compiles to setConfiguration on the JVM, so this function is
     * renamed to applyConfiguration to avoid a signature clash, while Kotlin callers still call it
     * as setConfiguration.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: BlockTitleConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = TextItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(configuration: BlockTitleConfiguration) {
        binding.messageText.setText(configuration.title)
    }

    class BlockTitleConfiguration(
        val title: String,
        private val listener: BlockTitleListener
    ) : Serializable

    interface BlockTitleListener {}
}
