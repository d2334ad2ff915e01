package notifications.adapter

import sk.rentano.slovenskaposta.data.models.Notifications

/**
 * Receives the notification switches toggled in the notification settings list.
 */
interface AccountFragmentCallbacks {
    fun onNotificationToggled(type: Notifications, isEnabled: Boolean)
}
