/*
 * Binds an article row: the row's block item goes to the article view along with a listener that
 * passes each clicked article URL to DashboardHandler.onLinkClick.
 */
package app.dashboard

import app.base.BaseViewHolder
import app.dashboard.DashboardAdapter.DashboardRow
import app.ui.binding.ArticleBlockBinding
import sk.rentano.slovenskaposta.widgets.dashboard.blocks.BlockArticleView

class ArticleBlockHolder(
    binding: ArticleBlockBinding, handler: DashboardHandler
) : BaseViewHolder<ArticleBlockBinding, DashboardHandler, DashboardRow.ArticleRow>(
    binding, handler
) {

    /**
     * Each bind builds a new listener and configuration. The listener captures only the handler,
     * not the row.
     */
    override fun bind(item: DashboardRow.ArticleRow) {
        val listener = object : BlockArticleView.ArticleListener {
            override fun onArticleClick(url: String) {
                handler.onLinkClick(url)
            }
        }
        binding.articleBlock.setConfiguration(BlockArticleView.BlockArticleConfiguration(item.blockItem, listener))
    }
}
