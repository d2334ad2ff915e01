/*
 * Binds a title row: the row's title string goes to the title view together with a
 * TitleActionListener.
 */
package app.dashboard

import app.base.BaseViewHolder
import app.dashboard.DashboardAdapter.DashboardRow
import app.ui.binding.BlockTitleBinding
import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockTitleView

class TitleBlockHolder(
    binding: BlockTitleBinding, handler: DashboardHandler
) : BaseViewHolder<BlockTitleBinding, DashboardHandler, DashboardRow.TitleRow>(binding, handler) {

    override fun bind(item: DashboardRow.TitleRow) {
        // A new listener is made on each bind. Being nested rather than inner, it has no access to
        // this holder's handler.
        val listener = TitleActionListener()
        binding.titleView.setConfiguration(BlockTitleView.BlockTitleConfiguration(item.title, listener))
    }

    class TitleActionListener : BlockTitleView.BlockTitleListener {

    }
}
