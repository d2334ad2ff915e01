/*
 * Binds the dashboard actions block, which holds no data of its own. Its view gets a listener that
 * forwards both of the view's action callbacks to the shared DashboardHandler.
 */
package app.dashboard

import app.base.BaseViewHolder
import app.dashboard.DashboardAdapter.DashboardRow
import app.ui.binding.BlockActionsBinding
import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockActionsView

class ActionsBlockHolder(
    binding: BlockActionsBinding, handler: DashboardHandler
) : BaseViewHolder<BlockActionsBinding, DashboardHandler, DashboardRow.ActionsRow>(
    binding, handler
) {

    /**
     * item is the ActionsRow singleton and is never read; each bind builds a new listener and
     * configuration.
     */
    override fun bind(item: DashboardRow.ActionsRow) {
        val listener = object : BlockActionsView.BlockActionsListener {
            override fun onSend() {
                handler.onNotificationsClick()
            }

            override fun onTrack() {
                handler.onRetry()
            }
        }
        binding.blockActions.setConfiguration(BlockActionsView.BlockActionsConfiguration(listener))
    }
}
