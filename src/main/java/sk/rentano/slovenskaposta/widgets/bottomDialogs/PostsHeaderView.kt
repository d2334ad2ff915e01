/*
 * A header row with a progress bar, a text label and a filter button, built from a loading-button
 * binding. Assigning a configuration shows or hides each of the three and attaches the filter
 * click handler. A click on the filter calls the configured listener and then disables the button,
 * so the host has to call setFilterEnabled(true) to allow another click.
 */
package sk.rentano.slovenskaposta.widgets.bottomDialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.LoadingButtonBinding
import java.io.Serializable

class PostsHeaderView : LinearLayout {

    /**
     * Inflated and attached to this layout during construction, so the child views exist before
     * any configuration is assigned.
     */
    private val binding = LoadingButtonBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
        context,
        attr,
        defStyle
    )

    /**
     * Assigning null keeps the views as they were last set; a non-null value reapplies every
     * visibility and replaces the filter click handler.
     */
    var configuration: PostsHeaderConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

data class PostsHeaderVisibility(
        var visibleProgressBar: Boolean,
        var visibleRecyclerLabel: Boolean,
        var visibleFilter: Boolean
    ) : Serializable

    class PostsHeaderConfiguration(
        val postsHeaderVisibility: PostsHeaderVisibility,
        val listener: FilterClickListener
    ) : Serializable

    private fun setupView(configuration: PostsHeaderConfiguration) {
        // The whole header is hidden only when all three flags are false; for example, (progress
        // false, label true, filter false) shows the header with just the label.
        binding.root.visibility =
            if (configuration.postsHeaderVisibility.visibleFilter || configuration.postsHeaderVisibility.visibleProgressBar || configuration.postsHeaderVisibility.visibleRecyclerLabel) VISIBLE else GONE
        binding.progressBar.visibility =
            if (configuration.postsHeaderVisibility.visibleProgressBar) VISIBLE else GONE
        binding.recyclerLabelTV.visibility =
            if (configuration.postsHeaderVisibility.visibleRecyclerLabel) VISIBLE else GONE
        binding.filterB.visibility =
            if (configuration.postsHeaderVisibility.visibleFilter) VISIBLE else GONE
        // The lambda captures this configuration, so clicks always report to the listener assigned
        // most recently.
        binding.filterB.setOnClickListener { handleFilterClick(configuration, this, it) }

    }

    fun setFilterEnabled(enabled: Boolean) {
        binding.filterB.isEnabled = enabled
    }

    fun setRecyclerLabelText(textResId: Int) {
        binding.recyclerLabelTV.setText(textResId)
    }

    fun setFilterBackgroundImage(imageResId: Int) {
        binding.filterB.setBackgroundResource(imageResId)
    }

    /**
     * Reads the label's live visibility constant, such as VISIBLE or GONE.
     */
    val recyclerLabelVisibility: Int
        get() = binding.recyclerLabelTV.visibility

    interface FilterClickListener {
        fun onFilterClick()
    }

    private companion object {
        fun handleFilterClick(
            configuration: PostsHeaderConfiguration,
            view: PostsHeaderView,
            v: View
        ) {
            // The listener runs before the button is disabled, so it can still read the button's
            // enabled state or change it.
            configuration.listener.onFilterClick()
            view.setFilterEnabled(false)
        }
    }

}
