package elberex

import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.ElbeRexItem
import sk.rentano.slovenskaposta.screens.elbeRex.fragments.elbeRex.adapters.TakeTickerAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize

class ElbeRexAdapter(handler: ElbeRexHandler) : BaseListAdapter<ElbeRexAdapter.ElbeRexRow, ElbeRexHandler, TakeTickerAdapterRowType>(handler) {
    private val handler: ElbeRexHandler = handler

    override fun getRowTypes(): Array<TakeTickerAdapterRowType> {
        return TakeTickerAdapterRowType.values()
    }

    /**
     * This when has no else, so adding a ElbeRexRow subclass fails to compile until it is
     * mapped. The ordinal equals the type's index in getRowTypes().
     */
    override fun getItemViewType(position: Int): Int {
        val row = items[position]
        return when (row) {
            is ElbeRexRow.TicketRow -> TakeTickerAdapterRowType.ITEM.ordinal
            is ElbeRexRow.ShowListRow -> TakeTickerAdapterRowType.SHOW_LIST.ordinal
            is ElbeRexRow.ServiceCategoryRow -> TakeTickerAdapterRowType.SERVICE_CATEGORY.ordinal
            is ElbeRexRow.ServiceNameRow -> TakeTickerAdapterRowType.SERVICE_NAME.ordinal
            is ElbeRexRow.SpaceRow -> TakeTickerAdapterRowType.SPACE.ordinal
            is ElbeRexRow.ElbeRexDelimiterRow -> TakeTickerAdapterRowType.DELIMITER.ordinal
        }
    }

    /**
     * Swaps the whole list and redraws everything; an empty list clears the screen.
     */
    fun replaceItems(newItems : List<ElbeRexRow>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Each row kind maps to exactly one TakeTickerAdapterRowType in getItemViewType.
     */
    sealed class ElbeRexRow {
        class ServiceCategoryRow(val name: String) : ElbeRexRow()

        class ServiceNameRow(val name: String, val serviceCode: String, val note: String?) : ElbeRexRow()

        class ShowListRow : ElbeRexRow()

        class SpaceRow(val spaceSize: SpaceSize) : ElbeRexRow()

        class ElbeRexDelimiterRow : ElbeRexRow()

        class TicketRow(val ticketItem: ElbeRexItem) : ElbeRexRow()
    }
}
