/*
 * Shows a section header in the notifications list by setting the bound text from the row's string
 * resource id.
 */
package notifications.adapter

import app.base.BaseViewHolder
import app.ui.binding.SingleTextBinding3
import notifications.adapter.NotificationsAdapter.NotificationRow

class HeaderViewHolder(binding: SingleTextBinding3, handler: AccountFragmentCallbacks) :
    BaseViewHolder<SingleTextBinding3, AccountFragmentCallbacks, NotificationRow.HeaderRow>(
        binding,
        handler
    ) {

    override fun bind(item: NotificationRow.HeaderRow) {
        binding.text.setText(item.textResId)
    }
}
