/*
 * Shows a service category row as plain text, putting the row's name into messageText with no
 * click handling.
 */
package taketicket

import app.base.BaseViewHolder
import app.ui.binding.TextItemBinding
import taketicket.TakeTicketAdapter.TakeTicketRow.ServiceCategoryRow

class ServiceCategoryHolder(binding: TextItemBinding, handler: TakeTicketHandler) :
    BaseViewHolder<TextItemBinding, TakeTicketHandler, ServiceCategoryRow>(binding, handler) {

    override fun bind(item: ServiceCategoryRow) {
        binding.messageText.text = item.name
    }
}
