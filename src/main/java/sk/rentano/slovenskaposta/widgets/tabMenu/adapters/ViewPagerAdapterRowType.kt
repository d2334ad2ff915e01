/*
 * Supplies the only page row type for a tab menu's pager. Its one constant inflates a
 * RecyclerPageBinding and wraps it in a TabPageViewHolder together with the handler it is given.
 */
package sk.rentano.slovenskaposta.widgets.tabMenu.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.RecyclerPageBinding
import app.tabmenu.PageRowHandler
import app.tabmenu.TabPageViewHolder

enum class ViewPagerAdapterRowType : RowType<PageRowHandler> {
    RECYCLER_VIEW_PAGE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PageRowHandler
        ): BaseViewHolder<*, *, *> {
            // The parent is passed only for layout params, and attachToRoot is false, so adding
            // the view is left to the caller.
            val binding = RecyclerPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TabPageViewHolder(binding, handler)
        }
    }
}
