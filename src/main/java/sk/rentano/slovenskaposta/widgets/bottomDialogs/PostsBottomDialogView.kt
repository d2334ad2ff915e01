/*
 * Bottom sheet for searching post offices: a search field, a header with filter button, progress
 * bar and list label, a horizontal strip of active filters, and the office list. Header state
 * lives in one mutable `headerVisibility`. Each header setter flips a flag and then rebuilds the
 * header configuration, so the header always redraws from the full current state. Assigning
 * `configuration` resets the header and hides the empty view and the filter strip. Header filter
 * taps become `onFiltersApplied` on the listener, and search behaviour is delegated to
 * `searchView`.
 */
package sk.rentano.slovenskaposta.widgets.bottomDialogs

import sk.rentano.slovenskaposta.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PostOfficeSearchBinding
import filters.PostsFilterAdapter
import filters.PostsFilterListener
import java.io.Serializable
import app.postoffice.ui.PostOfficesAdapter
import sk.rentano.slovenskaposta.data.models.Filter
import sk.rentano.slovenskaposta.data.models.FilterItem
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.post.PostOfficeSearchView

class PostsBottomDialogView : LinearLayout, PostsHeaderView.FilterClickListener, PostsFilterListener {

    var configuration: PostsBottomDialogConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    /**
     * Created with this view as listener, so filter add/remove events from the strip come back
     * here.
     */
    private val filtersAdapter = PostsFilterAdapter(listener = this)

    private val binding: PostOfficeSearchBinding

    /**
     * Starts with progress, filter button and list label all visible, and is mutated in place by
     * the setters below.
     */
    private var headerVisibility: PostsHeaderView.PostsHeaderVisibility

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = PostOfficeSearchBinding.inflate(LayoutInflater.from(context), this, true)
        headerVisibility = PostsHeaderView.PostsHeaderVisibility(
            visibleProgressBar = true,
            visibleFilter = true,
            visibleRecyclerLabel = true,
        )
        // Active filters scroll sideways in a single row.
        binding.filtersRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Removing the item animator stops change animations on the office list.
        binding.postOfficesRV.itemAnimator = null
        binding.filtersRV.adapter = filtersAdapter
    }

    private fun updateHeaderConfiguration() {
        // A new configuration object on each call, but it shares the same `headerVisibility`
        // instance, so earlier flag changes carry over.
        binding.headerView.configuration = PostsHeaderView.PostsHeaderConfiguration(
            postsHeaderVisibility = headerVisibility,
            listener = this,
        )
    }

    private fun setFilterBackgroundImage(@DrawableRes image: Int) {
        binding.headerView.setFilterBackgroundImage(image)
    }

    private fun setupView(configuration: PostsBottomDialogConfiguration) {
        // The header configuration needs only this view as listener, so this also works when
        // called before any configuration exists.
        updateHeaderConfiguration()
        setEmptyViewVisibility(View.GONE)
        setActiveFiltersVisible(false)
    }

    override fun onFilterRemoved(item: FilterItem) = super.onFilterRemoved(item)

    override fun onFilterAdded(item: FilterItem) = super.onFilterAdded(item)

    /**
     * Resets to hidden and inactive first, then re-enables both only when filters are present.
     */
    fun setActiveFilters(activeFilters: Array<Filter>) {
        setActiveFiltersVisible(false)
        setFilterBackgroundImage(R.drawable.bg_filter_header)
        // An empty array leaves the strip hidden but does not replace the adapter's previous
        // items.
        if (activeFilters.isNotEmpty()) {
            setActiveFiltersVisible(true)
            setFilterBackgroundImage(R.drawable.bg_filter_header_active)
            // For two filters the list becomes space 8, filter, filter, space 16, so four items in
            // all.
            val items = buildList {
                add(PostsFilterAdapter.Item.SpaceRow(spaceSize = SpaceSize.SPACE_8))
                addAll(activeFilters.map { PostsFilterAdapter.Item.ActiveFilterRow(it) }.toList())
                add(PostsFilterAdapter.Item.SpaceRow(spaceSize = SpaceSize.SPACE_16))
            }
            filtersAdapter.items = items
        }
    }

    fun setFilterButtonVisible(visibleFilter: Boolean) {
        // Changing one flag and rebuilding keeps progress and label visibility as they were.
        headerVisibility.visibleFilter = visibleFilter
        updateHeaderConfiguration()
    }

    override fun onFilterClick() {
        // Dropped while `configuration` is null.
        configuration?.listener?.onFiltersApplied()
    }

    fun setActiveFiltersVisible(visible: Boolean) {
        binding.filtersRV.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showRecentSearches() {
        binding.searchView.showSearch()
    }

    fun hideRecentSearches() {
        binding.searchView.hideSearch()
    }

    fun resetSearchFocus() {
        binding.searchView.disableSearch()
    }

    fun setEmptyViewVisibility(visibility: Int) {
        // The empty-state view is the title text of the layout.
        binding.titleText.visibility = visibility
    }

    fun setRecyclerVisibility(visibility: Int) {
        binding.postOfficesRV.visibility = visibility
    }

    val postOfficesView: RecyclerView
        get() = binding.postOfficesRV

    fun setListLoadingVisible(visible: Boolean) {
        headerVisibility.visibleProgressBar = visible
        updateHeaderConfiguration()
    }

    fun setRecyclerLabelVisible(visible: Boolean) {
        headerVisibility.visibleRecyclerLabel = visible
        updateHeaderConfiguration()
    }

    fun setHeaderFilterEnabled(enabled: Boolean) {
        binding.headerView.setFilterEnabled(enabled)
    }

    val recyclerLabelVisibility: Int
        get() = binding.headerView.recyclerLabelVisibility

    fun setRecyclerLabelText(@StringRes text: Int) {
        binding.headerView.setRecyclerLabelText(text)
    }

    fun hideProgress() {
        binding.searchView.enableSearch()
    }

    fun onSheetExpanded() {
        binding.searchView.showBackArrow()
    }

    fun onSheetAttached() {
        binding.searchView.focusSearchField()
    }

    fun setMyLocationVisible() {
        binding.searchView.clearQuery()
    }

    fun refreshViews() {
        // Jumps the office list back to its first item without animation.
        binding.postOfficesRV.scrollToPosition(0)
    }

    fun setupDraggerImage(@DrawableRes image: Int) {
        binding.imageView.setImageResource(image)
    }

    /**
     * The search field gets its configuration separately from this view's own `configuration` and
     * must be set by the caller.
     */
    fun setupPostOfficeSearch(configuration: PostOfficeSearchView.PostOfficeSearchConfiguration) {
        binding.searchView.configuration = configuration
    }

    fun setupPostOfficesAdapter(adapter: PostOfficesAdapter) {
        binding.postOfficesRV.adapter = adapter
    }

    /**
     * A plain class, so two configurations are equal only when they are the same instance.
     */
    class PostsBottomDialogConfiguration(
        val listener: PostsBottomDialogListener,
    ) : Serializable

    interface PostsBottomDialogListener {
        fun onFiltersApplied()
    }
}
