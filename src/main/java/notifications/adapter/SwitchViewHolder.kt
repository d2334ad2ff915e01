/*
 * Binds a notification toggle row. The switch view gets a configuration with the row's type, its
 * enabled state, and a listener that forwards toggles to the shared callbacks. A new listener is
 * built on every bind, so a recycled holder never keeps the listener of an earlier row.
 */
package notifications.adapter

import app.base.BaseViewHolder
import app.ui.binding.NotificationSwitchBinding
import notifications.adapter.NotificationsAdapter.NotificationRow
import sk.rentano.slovenskaposta.data.models.Notifications
import sk.rentano.slovenskaposta.widgets.notifications.NotificationSwitchView

class SwitchViewHolder(binding: NotificationSwitchBinding, handler: AccountFragmentCallbacks) :
    BaseViewHolder<NotificationSwitchBinding, AccountFragmentCallbacks, NotificationRow.SwitchRow>(
        binding,
        handler
    ) {

    override fun bind(item: NotificationRow.SwitchRow) {

        binding.switchView.configuration = NotificationSwitchView.NotificationSwitchConfiguration(
            notificationType = item.type, enabled = item.isEnabled,
            object : NotificationSwitchView.NotificationListener {
                // Forwards the type the view reports, not the captured item.type, together with
                // the new on/off state.
                override fun onNotificationToggled(type: Notifications, isOn: Boolean) =
                    handler.onNotificationToggled(type, isOn)
            }
        )
    }
}
