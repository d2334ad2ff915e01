/*
 * Builds a two-page tab layout over a ViewPager2. A configuration supplies the tab titles, the
 * adapter and refresh LiveData for each page, the lifecycle owner and a listener. Setting it
 * rebuilds the two page row items, hands them to the pager adapter, links tabs to pages through
 * TabLayoutMediator and registers a page-change callback that reports the selected TabMenu. The
 * view also acts as the adapter's PageRowHandler, passing onTabSwitched through to the listener,
 * and offers calls to toggle swiping and the tab strip's visibility.
 */
package sk.rentano.slovenskaposta.widgets.tabMenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseListAdapter
import app.ui.binding.TabPagerBinding
import app.tabmenu.PageRowHandler
import app.tabmenu.TabMenuAdapter
import app.tabmenu.TabMenuAdapter.RowItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class TabMenuView: LinearLayout, PageRowHandler {

    /**
     * Created with this view as its PageRowHandler, so the adapter can call back into
     * onTabSwitched; the same adapter is reused across configurations.
     */
    private val adapter: TabMenuAdapter = TabMenuAdapter(this)
    /**
     * Rebuilt on each setupView and always holds LEFT then RIGHT, so the list index matches
     * TabMenu.position.
     */
    private val items: MutableList<RowItem> = ArrayList()
    private val binding: TabPagerBinding = TabPagerBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: TabMenuConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, style: Int): super(context, attributeSet, style)

    private fun bindTabTitle(configuration: TabMenuConfiguration, tab: TabLayout.Tab, position: Int) {
        // Position 0 gets the type's left title and position 1 the right title; any other position
        // leaves the tab text unset.
        if (position == TabMenu.LEFT.position) {
            tab.setText(configuration.type.leftTitle)
        } else if (position == TabMenu.RIGHT.position) {
            tab.setText(configuration.type.rightTitle)
        }
    }

    private fun setupView(configuration: TabMenuConfiguration) {
        items.apply {
            clear()
            add(RowItem.PageItem(TabMenu.LEFT, configuration.leftSwipeRefreshState, configuration.leftAdapter, configuration.lifecycleOwner))
            add(RowItem.PageItem(TabMenu.RIGHT, configuration.rightSwipeRefreshState, configuration.rightAdapter, configuration.lifecycleOwner))
        }
        adapter.replaceItems(items)
        with(binding) {
            viewPager.adapter = adapter
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->  bindTabTitle(configuration, tab, position) }.attach()
            // Each setupView registers one more callback and does not unregister earlier ones, so
            // each callback keeps reporting to its own configuration's listener.
            viewPager.registerOnPageChangeCallback(TabMenuPageCallback(configuration))
        }
    }

    fun setSwipeEnabled(enabled: Boolean) {
        with(binding) {
            viewPager.setUserInputEnabled(enabled)
        }
    }

    fun hide() {
        with(binding) {
            tabLayout.visibility = View.GONE
        }
    }

    /**
     * INVISIBLE keeps the tab strip's space in the layout, unlike hide, which removes it with
     * GONE.
     */
    fun makeInvisible() {
        with(binding) {
            tabLayout.visibility = View.INVISIBLE
        }
    }

    fun selectTab(tabMenu: TabMenu) {
        with(binding) {
            tabLayout.selectTab(tabLayout.getTabAt(tabMenu.position))
        }
    }

    fun show() {
        with(binding) {
            tabLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing while no configuration is set.
     */
    override fun onTabSwitched(tabMenu: TabMenu) {
        configuration?.listener?.onTabSwitched(tabMenu)
    }

    interface TabMenuListener {
        fun onPageSelected(tabMenu: TabMenu)
        fun onTabSwitched(tabMenu: TabMenu)
    }

    class TabMenuConfiguration(
        val type: TabMenuType,
        val leftSwipeRefreshState: MutableLiveData<SwipeRefreshState>,
        val rightSwipeRefreshState: MutableLiveData<SwipeRefreshState>,
        val leftAdapter: BaseListAdapter<*, *, *>,
        val rightAdapter: BaseListAdapter<*, *, *>,
        val lifecycleOwner: LifecycleOwner,
        val listener: TabMenuListener
    ): Serializable

    class TabMenuPageCallback(private val configuration: TabMenuConfiguration): ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            configuration.listener.onPageSelected(TabMenu.fromPosition(position))
        }
    }

    enum class TabMenuType(val leftTitle: Int, val rightTitle: Int) {
        SHIPMENTS(R.string.title_tab_my_shipments, R.string.title_tab_shipments_history),
        CONTACTS(R.string.contacts, R.string.pcl)
    }
}
