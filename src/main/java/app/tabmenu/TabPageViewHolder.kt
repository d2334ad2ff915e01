/*
 * Binds one tab page row by handing its menu, refresh state, inner adapter and lifecycle owner to
 * the page view. A listener turns a pull-to-refresh request into a tab-switch call on the shared
 * handler.
 */
package app.tabmenu

import app.base.BaseViewHolder
import app.tabmenu.TabMenuAdapter.RowItem
import app.ui.binding.RecyclerPageBinding
import sk.rentano.slovenskaposta.widgets.tabMenu.RecyclerViewPageView
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu

class TabPageViewHolder(
    binding: RecyclerPageBinding,
    handler: PageRowHandler
) : BaseViewHolder<RecyclerPageBinding, PageRowHandler, RowItem.PageItem>(binding, handler) {

    override fun bind(item: RowItem.PageItem) {
        binding.pageView.setConfiguration(
            RecyclerViewPageView.RecyclerViewPageConfiguration(
                item.tabMenu,
                item.swipeRefreshState,
                item.adapter,
                item.lifecycleOwner,
                object : RecyclerViewPageView.RecyclerViewPageListener {
                    // A refresh request is reported the same way as a tab switch, passing this
                    // page's tab.
                    override fun onRefreshRequested(tabMenu: TabMenu) {
                        handler.onTabSwitched(tabMenu)
                    }
                }
            )
        )
    }
}
