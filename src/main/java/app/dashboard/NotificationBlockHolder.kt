/*
 * Binds a notification row: the row's block item goes to the notification view together with a
 * NotificationActionListener.
 */
package app.dashboard

import app.base.BaseViewHolder
import app.dashboard.DashboardAdapter.DashboardRow
import app.ui.binding.NotificationBlockBinding
import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockNotificationView

class NotificationBlockHolder(
    binding: NotificationBlockBinding, handler: DashboardHandler
) : BaseViewHolder<NotificationBlockBinding, DashboardHandler, DashboardRow.NotificationRow>(binding, handler) {

    override fun bind(item: DashboardRow.NotificationRow) {
        // A new listener is made on each bind. It is a nested class, not an inner one, so it
        // cannot reach this holder's handler.
        val listener = NotificationActionListener()
        binding.blockNotification.setConfiguration(BlockNotificationView.BlockNotificationConfiguration(item.blockItem, listener))
    }

    class NotificationActionListener : BlockNotificationView.NotificationListener {

    }
}
