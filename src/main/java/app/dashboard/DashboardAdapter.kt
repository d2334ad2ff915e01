/*
 * Feeds the dashboard list from a sealed set of row classes. submitItems replaces the whole
 * content and redraws it. getItemViewType maps each row class to the ordinal of its
 * DashboardAdapterRowType, and getRowTypes exposes the same enum array to the base adapter.
 */
package app.dashboard

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.DashboardBlockShipment
import sk.rentano.slovenskaposta.data.resultBodies.BlockItemModel
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.dashboard.adapters.DashboardAdapterRowType

@SuppressLint("NotifyDataSetChanged")
class DashboardAdapter(handler: DashboardHandler) : BaseListAdapter<DashboardAdapter.DashboardRow, DashboardHandler, DashboardAdapterRowType>(handler) {

    /**
     * Every enum value is returned in declaration order. That is the order ordinal indexes, so the
     * view type ints from getItemViewType are positions in this array.
     */
    override fun getRowTypes(): Array<DashboardAdapterRowType> = DashboardAdapterRowType.values()

    /**
     * Replaces all rows and redraws the whole list, with no diffing. For example, submitting 3
     * rows after 5 leaves 3 rows, all rebound. Passing the adapter's own items list would clear it
     * before addAll, leaving no rows.
     */
    fun submitItems(newItems: List<DashboardRow>) {
        items.clear()
        items.addAll(newItems)
        this.notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers the sealed class exhaustively, so a new DashboardRow subclass will not
        // compile until it gets a branch here.
        return when (items[position]) {
            is DashboardRow.TitleRow -> DashboardAdapterRowType.BLOCK_TITLE__ROW.ordinal
            is DashboardRow.NotificationRow -> DashboardAdapterRowType.BLOCK_NOTIFICATION__ROW.ordinal
            is DashboardRow.ActionsRow -> DashboardAdapterRowType.BLOCK_ACTIONS__ROW.ordinal
            is DashboardRow.ShipmentRow -> DashboardAdapterRowType.BLOCK_SHIPMENT__ROW.ordinal
            is DashboardRow.BannerHeroRow -> DashboardAdapterRowType.BLOCK_BANNER_HERO__ROW.ordinal
            is DashboardRow.BannersRow -> DashboardAdapterRowType.BLOCK_BANNERS__ROW.ordinal
            is DashboardRow.ArticleRow -> DashboardAdapterRowType.BLOCK_ARTICLE__ROW.ordinal
            is DashboardRow.SpaceRow -> DashboardAdapterRowType.SPACE__ROW.ordinal
            is DashboardRow.DelimiterRow -> DashboardAdapterRowType.DELIMITER__ROW.ordinal
        }
    }

    /**
     * ActionsRow and DelimiterRow are singleton objects with no data. The other rows each carry
     * the single value their holder binds.
     */
    sealed class DashboardRow {

        class TitleRow(val title: String) : DashboardRow()

        class NotificationRow(val blockItem: BlockItemModel) : DashboardRow()

        object ActionsRow : DashboardRow()

        class ShipmentRow(val blockShipment: DashboardBlockShipment): DashboardRow()

        class BannerHeroRow(val blockItem: BlockItemModel) : DashboardRow()

        class BannersRow(val blockItems: List<BlockItemModel>) : DashboardRow()

        class ArticleRow(val blockItem: BlockItemModel) : DashboardRow()

        class SpaceRow(val spaceSize: SpaceSize) : DashboardRow()

        object DelimiterRow : DashboardRow()
    }
}
