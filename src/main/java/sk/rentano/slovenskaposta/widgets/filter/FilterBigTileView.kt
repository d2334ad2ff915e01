/*
 * A compound view that inflates a text layout into itself and turns it into a tappable tile for
 * one whole filter. It shows the filter's title and forwards taps on the root to the
 * configuration's listener. Nothing is shown or wired until setConfiguration receives a non-null
 * value. Passing null only clears the stored configuration and leaves the previous text and click
 * handler in place.
 */
package sk.rentano.slovenskaposta.widgets.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.TextLayoutBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.Filter
import sk.rentano.slovenskaposta.data.models.FilterEnum

class FilterBigTileView : LinearLayout {
    private val binding: TextLayoutBinding
    private var configuration: FilterBigTileConfiguration? = null

    /**
     * Delegates with a default style of 0, so the layout is inflated in one constructor only.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = TextLayoutBinding.inflate(inflater, this, true)
    }

    private fun handleClick(
        configuration: FilterBigTileConfiguration,
        view: View?
    ) {
        configuration.listener.onClick()
    }

    private fun setupView(configuration: FilterBigTileConfiguration) {
        // For OPENUNTIL and PROVIDER4KA the label is the title, a space, then the trimmed
        // translation of the first active item. If no item is active, an empty string is appended,
        // so the text ends with the title and a trailing space. Every other filter shows just its
        // title.
        binding.textView.text =
            when (configuration.filter.filterEnum) {
                // These filters show the currently active item after the title
                FilterEnum.OPENUNTIL, FilterEnum.PROVIDER4KA ->
                    context.getString(configuration.filter.filterEnum.titleId) + " " +
                            (configuration.filter.filterItems.find { it.isActive }?.filterItemEnum?.translationId
                                ?.let { context.getString(it).trim() } ?: "")
                else -> context.getString(configuration.filter.filterEnum.titleId)
            }

        // The lambda captures this configuration, so taps keep reporting to its listener until
        // setupView runs again with a new one.
        binding.root.setOnClickListener { handleClick(configuration, it) }
    }

    fun getConfiguration(): FilterBigTileConfiguration? {
        return configuration
    }

    fun setConfiguration(configuration: FilterBigTileConfiguration?) {
        this.configuration = configuration
        if (this.configuration != null) {
            setupView(this.configuration!!)
        }
    }

    class FilterBigTileConfiguration(
        val filter: Filter,
        val listener: BigTileListener
    ) : Serializable

    interface BigTileListener {
        fun onClick()
    }
}
