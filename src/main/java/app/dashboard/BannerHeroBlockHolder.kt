/*
 * Binds the hero banner row: the row's block item goes to the hero banner view with a listener
 * that sends each clicked banner URL to DashboardHandler.onUrlClick.
 */
package app.dashboard

import app.base.BaseViewHolder
import app.dashboard.DashboardAdapter.DashboardRow
import app.ui.binding.BannerHeroBinding
import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockBannerHeroView

class BannerHeroBlockHolder(
    binding: BannerHeroBinding, handler: DashboardHandler
) : BaseViewHolder<BannerHeroBinding, DashboardHandler, DashboardRow.BannerHeroRow>(
    binding, handler
) {

    /**
     * Builds a new configuration on each bind, so a recycled holder takes the new row's block
     * item.
     */
    override fun bind(item: DashboardRow.BannerHeroRow) {
        val listener = object : BlockBannerHeroView.BannerHeroListener {
            override fun onBannerClick(url: String) {
                handler.onUrlClick(url)
            }
        }
        binding.heroBanner.setConfiguration(BlockBannerHeroView.BlockBannerHeroConfiguration(item.blockItem, listener))
    }
}
