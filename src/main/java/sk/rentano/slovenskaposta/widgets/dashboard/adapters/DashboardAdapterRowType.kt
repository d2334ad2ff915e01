/*
 * Maps each dashboard row kind to the code that builds its view holder. Every constant inflates
 * its own generated view binding against the parent's context and wraps it in a matching holder,
 * passing along the DashboardHandler it was given. Callers pick a constant and call
 * createViewHolder with the parent group, a view type and the handler. No constant reads viewType,
 * and none keeps state between calls, so one constant can build any number of holders.
 */
package sk.rentano.slovenskaposta.widgets.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.dashboard.ActionsBlockHolder
import app.dashboard.ArticleBlockHolder
import app.dashboard.BannerHeroBlockHolder
import app.dashboard.BannersBlockHolder
import app.dashboard.DashboardHandler
import app.dashboard.DelimiterBlockHolder
import app.dashboard.NotificationBlockHolder
import app.dashboard.ShipmentBlockHolder
import app.dashboard.SpaceBlockHolder
import app.dashboard.TitleBlockHolder
import app.ui.binding.ArticleBlockBinding
import app.ui.binding.BannerHeroBinding
import app.ui.binding.BannersBlockBinding
import app.ui.binding.BlockActionsBinding
import app.ui.binding.BlockTitleBinding
import app.ui.binding.NotificationBlockBinding
import app.ui.binding.ShipmentBlockBinding
import app.ui.binding.SpaceBinding
import app.ui.binding.SpacerBinding

/**
 * Implements RowType with DashboardHandler as the handler type, which is why every holder built
 * here receives a DashboardHandler.
 */
enum class DashboardAdapterRowType: RowType<DashboardHandler> {
    BLOCK_TITLE__ROW {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: DashboardHandler
        ): BaseViewHolder<*, *, *> {
            // Inflating with attachToParent false sizes the new view from the parent's layout
            // params without adding it, so the view is returned unattached inside the holder and
            // whoever receives the holder decides when it is added. Passing true would attach it
            // to parent immediately.
            val binding: BlockTitleBinding =
                BlockTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The handler goes to the holder unchanged, so every row built through this enum
            // reports to the same handler object the caller supplied.
            return TitleBlockHolder(binding, handler)
        }
    },
    BLOCK_NOTIFICATION__ROW {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: DashboardHandler
        ): BaseViewHolder<*, *, *> {
            val binding: NotificationBlockBinding =
                NotificationBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NotificationBlockHolder(binding, handler)
        }
    },
    BLOCK_ACTIONS__ROW {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: DashboardHandler
        ): BaseViewHolder<*, *, *> {
            val binding: BlockActionsBinding =
                BlockActionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ActionsBlockHolder(binding, handler)
        }
    },
    BLOCK_SHIPMENT__ROW {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: DashboardHandler
        ): BaseViewHolder<*, *, *> {
            val binding: ShipmentBlockBinding =
                ShipmentBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShipmentBlockHolder(binding, handler)
        }
    },
    BLOCK_BANNER_HERO__ROW {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: DashboardHandler
        ): BaseViewHolder<*, *, *> {
            val binding: BannerHeroBinding =
                BannerHeroBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerHeroBlockHolder(binding, handler)
        }
    },
    BLOCK_BANNERS__ROW {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: DashboardHandler
        ): BaseViewHolder<*, *, *> {
            val binding: BannersBlockBinding =
                BannersBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannersBlockHolder(binding, handler)
        }
    },
    BLOCK_ARTICLE__ROW {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: DashboardHandler
        ): BaseViewHolder<*, *, *> {
            val binding: ArticleBlockBinding =
                ArticleBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ArticleBlockHolder(binding, handler)
        }
    },
    SPACE__ROW {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: DashboardHandler
        ): BaseViewHolder<*, *, *> {
            // The space row inflates SpaceBinding, a different binding from the SpacerBinding used
            // by the delimiter row below; the two names are easy to swap by mistake.
            val binding: SpaceBinding =
                SpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SpaceBlockHolder(binding, handler)
        }
    },
    DELIMITER__ROW {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: DashboardHandler
        ): BaseViewHolder<*, *, *> {
            val binding: SpacerBinding =
                SpacerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The delimiter row is backed by the SpacerBinding layout but wrapped in
            // DelimiterBlockHolder, so editing that layout changes the delimiter's look, not the
            // space row's.
            return DelimiterBlockHolder(binding, handler)
        }
    },
}
