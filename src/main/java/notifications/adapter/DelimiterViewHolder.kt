/*
 * Holds a divider row in the notifications list. The row carries no data, so binding leaves the
 * layout as it was inflated.
 */
package notifications.adapter

import app.base.BaseViewHolder
import app.ui.binding.DividerBinding
import notifications.adapter.NotificationsAdapter.NotificationRow

class DelimiterViewHolder(binding: DividerBinding, handler: AccountFragmentCallbacks) :
    BaseViewHolder<DividerBinding, AccountFragmentCallbacks, NotificationRow.DelimiterRow>(
        binding,
        handler
    ) {

    override fun bind(item: NotificationRow.DelimiterRow) { /* no op */
    }
}
