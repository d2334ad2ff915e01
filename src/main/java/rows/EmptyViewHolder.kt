/*
 * Shows the empty-list message for a contacts tab. The item's tab decides whether the recipients
 * text or the senders text appears.
 */
package rows

import adapter.ContactsAdapter
import app.base.BaseViewHolder
import app.ui.binding.MaterialTextBinding2
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu

class EmptyViewHolder(binding: MaterialTextBinding2, handler: ContactActionListener) :
    BaseViewHolder<MaterialTextBinding2, ContactActionListener, ContactsAdapter.Item.TabHeader>(binding, handler) {

    override fun bind(item: ContactsAdapter.Item.TabHeader) {
        // The when is exhaustive over TabMenu, so every tab value must map to its own string
        // resource here.
        binding.text.setText(
            when (item.tabMenu) {
                TabMenu.LEFT -> R.string.contacts_empty_recipients
                TabMenu.RIGHT -> R.string.contacts_empty_senders
            }
        )
    }
}
