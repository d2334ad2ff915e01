/*
 * View holder that shows one contact suggestion by giving the contact view a configuration built
 * from the item's contact and a listener. When the view reports a click, the listener passes the
 * clicked contact on to the handler's onContactClicked.
 */
package dropdown

import app.base.BaseViewHolder
import app.ui.binding.DropDownContactBinding
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownContactView

class DropDownContactViewHolder(binding: DropDownContactBinding, handler: DropDownRowHandler) :
    BaseViewHolder<DropDownContactBinding, DropDownRowHandler, DropDownAdapter.Item.ContactItem>(binding, handler) {

    override fun bind(item: DropDownAdapter.Item.ContactItem) {
        val listener = object : DropDownContactView.ContactListener {
            override fun onContactClick(contact: ContactResultBody) {
                handler.onContactClicked(contact)
            }
        }
        binding.dropDownContact.configuration = DropDownContactView.DropDownContactConfiguration(item.contact, listener)
    }
}
