/*
 * Binds a row of several banners: the whole block item list goes to the banners view. One listener
 * sends any clicked banner's URL to DashboardHandler.onUrlClick.
 */
package app.dashboard

import app.base.BaseViewHolder
import app.dashboard.DashboardAdapter.DashboardRow
import app.ui.binding.BannersBlockBinding
import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockBannersView

class BannersBlockHolder(
    binding: BannersBlockBinding, handler: DashboardHandler
) : BaseViewHolder<BannersBlockBinding, DashboardHandler, DashboardRow.BannersRow>(binding, handler) {

    /**
     * All banners in the row share this one listener. The list is passed on as it is, including
     * when it is empty.
     */
    override fun bind(item: DashboardRow.BannersRow) {
        val listener = object : BlockBannersView.BannersListener {
            override fun onBannerClick(url: String) {
                handler.onUrlClick(url)
            }
        }
        binding.bannersView.setConfiguration(BlockBannersView.BlockBannersConfiguration(item.blockItems, listener))
    }
}
