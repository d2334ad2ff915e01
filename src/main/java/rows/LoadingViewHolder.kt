/*
 * Shows the load-more row of a contacts tab and, on each bind, asks the handler for the next page
 * of that tab and offset.
 */
package rows

import adapter.ContactsAdapter
import app.base.BaseViewHolder
import app.ui.binding.EmptyLayoutBinding

class LoadingViewHolder(binding: EmptyLayoutBinding, handler: ContactActionListener) :
    BaseViewHolder<EmptyLayoutBinding, ContactActionListener, ContactsAdapter.Item.LoadMore>(binding, handler) {

    override fun bind(item: ContactsAdapter.Item.LoadMore) {
        // Posting runs the callback after the current bind returns rather than inside it.
        binding.root.post {
            handler.onTabEndReached(item.tab, item.offset)
        }
    }
}
