/*
 * A small selectable tile for one filter item, drawn as a title on a background that reflects
 * whether the item is active. setConfiguration applies a non-null configuration through setupView,
 * which sets the text, the background and the tap handler together. Taps on the content layout
 * pass the configured item to the listener's onItemSelected. Clearing the configuration with null
 * does not reset what is already displayed.
 */
package sk.rentano.slovenskaposta.widgets.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.TextLayoutBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.FilterItem

class FilterSmallTileView : LinearLayout {
    private val binding: TextLayoutBinding2
    private var configuration: FilterSmallTileConfiguration? = null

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
        binding = TextLayoutBinding2.inflate(inflater, this, true)
    }

    private fun handleClick(
        configuration: FilterSmallTileConfiguration,
        view: View?
    ) {
        configuration.listener.onItemSelected(configuration.filterItem)
    }

    private fun setupView(configuration: FilterSmallTileConfiguration) {
        binding.titleView.text =
            context.getString(configuration.filterItem.filterItemEnum.translationId)
        // Active items get the accent background and inactive ones the grey one. This is refreshed
        // only when a configuration is set, so a changed isActive shows up only after
        // setConfiguration is called again.
        binding.contentLayout.setBackgroundResource(if (configuration.filterItem.isActive) R.drawable.filter_tile_item_accent else R.drawable.filter_tile_item_grey)
        // The click handler sits on contentLayout rather than the binding root, and it captures
        // this configuration's listener and item.
        binding.contentLayout.setOnClickListener { handleClick(configuration, it) }
    }

    fun getConfiguration(): FilterSmallTileConfiguration? {
        return configuration
    }

    fun setConfiguration(configuration: FilterSmallTileConfiguration?) {
        this.configuration = configuration
        if (this.configuration != null) {
            setupView(this.configuration!!)
        }
    }

    class FilterSmallTileConfiguration(
        val filterItem: FilterItem,
        val listener: SmallTileListener
    ) : Serializable

    interface SmallTileListener {
        fun onItemSelected(filterItem: FilterItem)
    }
}
