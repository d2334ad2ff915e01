/*
 * Feeds the notifications settings list. Each row is one of four NotificationRow kinds, and its
 * view type is the ordinal of the matching NotificationsAdapterRowType. getRowTypes hands the
 * whole enum to the base adapter. submitItems replaces the full list at once and redraws it. Every
 * holder shares one AccountFragmentCallbacks handler.
 */
package notifications.adapter

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.Notifications
import sk.rentano.slovenskaposta.screens.notifications.fragments.notifications.adapters.NotificationsAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize

/**
 * The lint suppression covers the full notifyDataSetChanged in submitItems, which rebinds every
 * row instead of computing a diff.
 */
@SuppressLint("NotifyDataSetChanged")
class NotificationsAdapter(handler: AccountFragmentCallbacks) :
    BaseListAdapter<NotificationsAdapter.NotificationRow, AccountFragmentCallbacks, NotificationsAdapterRowType>(handler) {

    /**
     * The set of row kinds is closed, so the when in getItemViewType must cover them all. A new
     * subclass needs a new branch and a matching row type.
     */
    sealed class NotificationRow {

        class HeaderRow(val textResId: Int) : NotificationRow()

        class SpaceRow(val spaceSize: SpaceSize) : NotificationRow()

        class SwitchRow(
            val type: Notifications, val isEnabled: Boolean
        ) : NotificationRow()

        class DelimiterRow : NotificationRow()

    }

    /**
     * View types are ordinals into this array, so the enum's order defines the numbers used by
     * getItemViewType.
     */
    override fun getRowTypes(): Array<NotificationsAdapterRowType> =
        NotificationsAdapterRowType.values()


    /**
     * Replaces the contents in place. An empty list clears every row.
     */
    fun submitItems(newItems: List<NotificationRow>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // For example, a SwitchRow yields NOTIFICATION_SWITCH.ordinal.
        return when (item) {
            is NotificationRow.HeaderRow -> NotificationsAdapterRowType.NOTIFICATION_HEADER.ordinal
            is NotificationRow.SwitchRow -> NotificationsAdapterRowType.NOTIFICATION_SWITCH.ordinal
            is NotificationRow.SpaceRow -> NotificationsAdapterRowType.SPACE.ordinal
            is NotificationRow.DelimiterRow -> NotificationsAdapterRowType.DELIMITER.ordinal
        }
    }
}
