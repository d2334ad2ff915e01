package adapter

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import rows.ContactActionListener
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.screens.contacts.fragments.contacts.adapters.ContactsAdapterRowType
import sk.rentano.slovenskaposta.widgets.contacts.ContactView
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu

/**
 * One page of a contacts list: contact rows, the empty-tab header, and load-more rows that ask the
 * listener for the next page when they are bound.
 */
class ContactsAdapter(listener: ContactActionListener) :
    BaseListAdapter<ContactsAdapter.Item, ContactActionListener, ContactsAdapterRowType>(listener) {

    sealed class Item {
        class ContactRow(val contact: ContactResultBody, val mode: ContactView.ContactMode) : Item()
        class TabHeader(val tabMenu: TabMenu) : Item()
        class LoadMore(val tab: TabMenu, val offset: Long) : Item()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<Item>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun addItems(newItems: List<Item>) {
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    /**
     * Puts a load-more row at position; it carries the offset the next page starts from.
     */
    fun setLoadMoreTrigger(position: Int, tab: TabMenu, offset: Long) {
        items.add(position, Item.LoadMore(tab, offset))
        notifyItemInserted(position)
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Item.ContactRow -> ContactsAdapterRowType.CONTACT.ordinal
            is Item.LoadMore -> ContactsAdapterRowType.LOADING.ordinal
            is Item.TabHeader -> ContactsAdapterRowType.EMPTY.ordinal
        }
    }

    override fun getRowTypes(): Array<out ContactsAdapterRowType> = ContactsAdapterRowType.values()
}
