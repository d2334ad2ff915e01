/*
 * Feeds a pager-style list with one row per tab page, each row carrying the tab's menu,
 * swipe-refresh state, inner adapter and lifecycle owner for its view holder. The row set is
 * swapped wholesale, and every row maps to the recycler page row type.
 */
package app.tabmenu

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseListAdapter
import app.tabmenu.TabMenuAdapter.RowItem
import sk.rentano.slovenskaposta.widgets.tabMenu.SwipeRefreshState
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu
import sk.rentano.slovenskaposta.widgets.tabMenu.adapters.ViewPagerAdapterRowType

@SuppressLint("NotifyDataSetChanged")
class TabMenuAdapter(
    handler: PageRowHandler,
) : BaseListAdapter<RowItem, PageRowHandler, ViewPagerAdapterRowType>(handler) {

    override fun getRowTypes(): Array<out ViewPagerAdapterRowType> = ViewPagerAdapterRowType.values()

    /**
     * The when is exhaustive over the sealed RowItem, so a new subclass needs a case here; the
     * view type is the enum ordinal, which lines up with the order of values() from getRowTypes.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is RowItem.PageItem -> ViewPagerAdapterRowType.RECYCLER_VIEW_PAGE
        }.ordinal
    }

    /**
     * Clears before adding, so an empty list leaves no pages, and the full refresh redraws every
     * row.
     */
    fun replaceItems(newItems: List<RowItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    sealed class RowItem {
        class PageItem(
            val tabMenu: TabMenu,
            val swipeRefreshState: MutableLiveData<SwipeRefreshState>,
            val adapter: BaseListAdapter<*, *, *>,
            val lifecycleOwner: LifecycleOwner,
        ) : RowItem()
    }
}
