/*
 * Maps each kind of row in the notifications list to the view holder that draws it. Each constant
 * overrides createViewHolder with the same three steps: it inflates its own binding against the
 * parent, wraps that binding in a matching holder, and passes along the shared
 * AccountFragmentCallbacks handler, so every row reports to one callbacks object. Adding a row
 * kind means adding a constant with its own binding and holder.
 */
package sk.rentano.slovenskaposta.screens.notifications.fragments.notifications.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.DividerBinding
import app.ui.binding.NotificationSwitchBinding
import app.ui.binding.SingleTextBinding3
import app.ui.binding.SpaceBinding
import notifications.adapter.AccountFragmentCallbacks
import notifications.adapter.DelimiterViewHolder
import notifications.adapter.HeaderViewHolder
import notifications.adapter.SpaceViewHolder
import notifications.adapter.SwitchViewHolder

/**
 * Each constant pairs one binding class with one holder class, for example NOTIFICATION_SWITCH
 * pairs NotificationSwitchBinding with SwitchViewHolder.
 */
enum class NotificationsAdapterRowType : RowType<AccountFragmentCallbacks> {

    NOTIFICATION_HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: AccountFragmentCallbacks
        ): BaseViewHolder<*, *, *> {
            // With attachToParent set to false, the parent only supplies layout params and the
            // theme context, and the holder's view is not added to it here.
            val binding = SingleTextBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderViewHolder(binding, handler)
        }
    },

    NOTIFICATION_SWITCH {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: AccountFragmentCallbacks
        ): BaseViewHolder<*, *, *> {
            val binding = NotificationSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SwitchViewHolder(binding, handler)
        }
    },

    SPACE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: AccountFragmentCallbacks
        ): BaseViewHolder<*, *, *> {
            val binding = SpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SpaceViewHolder(binding, handler)
        }
    },

    DELIMITER {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: AccountFragmentCallbacks
        ): BaseViewHolder<*, *, *> {
            // DELIMITER draws from DividerBinding, so the name of the row kind and the name of its
            // layout binding differ.
            val binding = DividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DelimiterViewHolder(binding, handler)
        }
    }
}
