/*
 * Shows a one-line header caption. Assigning a configuration, through the property or
 * applyConfiguration, writes the caption string of its type into the inflated text view. Assigning
 * null stores null but leaves the last caption on screen.
 */
package sk.rentano.slovenskaposta.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.SingleTextItemBinding
import java.io.Serializable

class AppBarHeaderView : LinearLayout {

    private val binding = SingleTextItemBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: AppBarHeaderConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    /**
     * The JVM name is changed because the property setter already compiles to setConfiguration
     * with the same parameter type, and two such methods would clash.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: AppBarHeaderConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    interface AppBarHeaderListener { }

    private fun setupView(configuration: AppBarHeaderConfiguration){
        binding.let {
           it.textView.setText(configuration.type.title)
        }
    }

    class AppBarHeaderConfiguration(val type: AppBarHeaderType, val listener: AppBarHeaderListener) : Serializable

    /**
     * Each entry holds the string resource id shown as the caption.
     */
    enum class AppBarHeaderType(val title: Int) {
        DASHBOARD(sk.rentano.slovenskaposta.R.string.caption_dashboard)
    }
}
