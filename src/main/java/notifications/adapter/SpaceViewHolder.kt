/*
 * Binds a spacer row in the notifications list. The row's SpaceSize is wrapped in a
 * SpaceConfiguration and applied to the bound SpaceView, so the gap comes only from the row data.
 */
package notifications.adapter

import app.base.BaseViewHolder
import app.ui.binding.SpaceBinding
import notifications.adapter.NotificationsAdapter.NotificationRow
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

class SpaceViewHolder(binding: SpaceBinding, handler: AccountFragmentCallbacks) :
    BaseViewHolder<SpaceBinding, AccountFragmentCallbacks, NotificationRow.SpaceRow>(
        binding,
        handler
    ) {

    override fun bind(item: NotificationRow.SpaceRow) {
        binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(item.spaceSize))
    }
}
