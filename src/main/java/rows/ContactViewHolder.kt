package rows

import adapter.ContactsAdapter
import app.base.BaseViewHolder
import app.ui.binding.ContactViewBinding
import sk.rentano.slovenskaposta.widgets.contacts.ContactView

class ContactViewHolder(binding: ContactViewBinding, handler: ContactActionListener) :
    BaseViewHolder<ContactViewBinding, ContactActionListener, ContactsAdapter.Item.ContactRow>(binding, handler) {

    /**
     * In CONTACT mode the row has no edit icon, so tapping it edits the contact; in SENDERS mode a
     * tap selects it and the icon edits it.
     */
    override fun bind(item: ContactsAdapter.Item.ContactRow) {
        binding.contactView.configuration = ContactView.ContactConfiguration(
            item.contact,
            item.mode,
            object : ContactView.ContactListener {
                override fun onEditClicked(id: String) {
                    handler.onEditContact(item.contact)
                }

                override fun onSelectClicked(id: String) {
                    when (item.mode) {
                        ContactView.ContactMode.CONTACT -> handler.onEditContact(item.contact)
                        ContactView.ContactMode.SENDERS -> handler.onSelectContact(item.contact)
                    }
                }
            }
        )
    }
}
