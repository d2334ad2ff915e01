/*
 * Search toolbar that switches between a title-and-icon state and an open search field. A
 * configuration fixes the title, the optional back icon and the two hints. Tapping the search icon
 * opens the field. The search view's back press collapses it and reports onSearchClosed. Query
 * changes and user header taps are passed on to the configured listener.
 */
package sk.rentano.slovenskaposta.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.SearchHeaderBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.UserAccount
import sk.rentano.slovenskaposta.widgets.common.search.SearchView
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu

class ToolbarSearchView : LinearLayout, SearchView.SearchListener, UserHeaderView.UserHeaderListener {

    private val binding = SearchHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: ToolbarSearchConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    /**
     * Defaults to LEFT. Before a configuration exists, a change is only stored, and setupView
     * later passes the stored value to the search view. Either assignment may therefore come
     * first.
     */
    var tabMenu = TabMenu.LEFT
        set(value) {
            field = value
            configuration?.let {
                binding.searchView.setConfiguration(SearchView.SearchConfiguration(
                    tabMenu = field,
                    leftHint = it.type.leftSearchHint,
                    rightHint = it.type.rightSearchHint,
                    listener = this
                ))
            }
        }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setUserHeaderVisible(visible: Boolean) {
        binding.userHeaderUHV.visibility = if (visible) VISIBLE else GONE
    }

    fun setSearchIconVisible(visible: Boolean) {
        binding.searchIV.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * onBackClick and onSearch have empty defaults, so implementers need only handle closing,
     * query changes and user header taps.
     */
    interface ToolbarSearchListener {
        fun onSearchClosed()
        fun onBackClick() {}
        fun onTabChanged(tabMenu: TabMenu, value: String?)
        fun onClick()
        fun onSearch() {}
    }

    private fun closeSearch() {
        binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_text_color))
        binding.searchView.hideSearch()
        setSearchIconVisible(true)
    }

    /**
     * Sets a white background and shows the field. The search icon stays hidden until closeSearch
     * restores it.
     */
    private fun openSearch() {
        binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        binding.searchView.showSearch()
        setSearchIconVisible(false)
    }

    private fun setupView(configuration: ToolbarSearchConfiguration){
        binding.let {
            it.titleText.setText(configuration.type.title)
            // The back icon is hidden unless the type has one. For example, CONTACTS shows ic_back
            // and SHIPMENTS shows none.
            it.closeIV.visibility = View.GONE
            configuration.type.backIcon?.let { icon ->
                it.closeIV.visibility = View.VISIBLE
                it.closeIV.setImageResource(icon)
                it.closeIV.setOnClickListener { view ->
                    onBackClicked(configuration, view)
                }
            }
            // Each new configuration starts with the search field collapsed.
            it.searchView.hideSearch()
            it.searchView.setConfiguration(SearchView.SearchConfiguration(
                tabMenu = tabMenu,
                leftHint = configuration.type.leftSearchHint,
                rightHint = configuration.type.rightSearchHint,
                listener = this
            ))
            // These click listeners capture this configuration, so they report to its listener
            // until setupView runs with another one.
            it.searchIV.setOnClickListener { view ->
                onSearchClicked(this, configuration, view)
            }
        }
    }

    private fun onBackClicked(configuration: ToolbarSearchConfiguration, view: View) {
        configuration.listener.onBackClick()
    }

    /**
     * The field opens before the listener is called, so onSearch sees the expanded toolbar.
     */
    private fun onSearchClicked(toolbar: ToolbarSearchView, configuration: ToolbarSearchConfiguration, view: View) {
        toolbar.openSearch()
        configuration.listener.onSearch()
    }

    /**
     * The toolbar goes back to its icon state before the listener is told, so onSearchClosed
     * sees the collapsed toolbar.
     */
    override fun onBackPressed() {
        closeSearch()
        configuration?.listener?.onSearchClosed()
    }

    /**
     * The tab comes from the search view and is passed through with the text, which may be null.
     */
    override fun onQueryChanged(tabMenu: TabMenu, s: String?) {
        configuration?.listener?.onTabChanged(tabMenu, s)
    }

    override fun onClick() {
        configuration?.listener?.onClick()
    }

    class ToolbarSearchConfiguration(val type: ToolbarSearchType, val listener: ToolbarSearchListener): Serializable

    /**
     * Hints are string ids for the search view's left and right tabs. backIcon is a drawable id,
     * or null when no back button is shown.
     */
    enum class ToolbarSearchType(val title: Int, val backIcon: Int? = null,
                                 val leftSearchHint: Int,
                                 val rightSearchHint: Int){
        SHIPMENTS(sk.rentano.slovenskaposta.R.string.menu_shipments_title,
            leftSearchHint = sk.rentano.slovenskaposta.R.string.shipments_search_hint,
            rightSearchHint = sk.rentano.slovenskaposta.R.string.shipments_shipping_search_hint),
        CONTACTS(sk.rentano.slovenskaposta.R.string.menu_addresses_title, sk.rentano.slovenskaposta.R.drawable.ic_back,
            sk.rentano.slovenskaposta.R.string.adress_firstname_surename_hint,
            sk.rentano.slovenskaposta.R.string.adress_address_hint),
    }

    /**
     * Each call builds a fresh user header configuration. A null account hides that header's icon
     * and text.
     */
    fun setUserAccount(account: UserAccount?){
        binding.let {
            it.userHeaderUHV.configuration = UserHeaderView.UserHeaderConfiguration(
                userAccount = account,
                listener = this
            )
        }
    }
}
