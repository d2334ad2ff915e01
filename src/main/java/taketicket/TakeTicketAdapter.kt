/*
 * Feeds take-ticket rows to BaseListAdapter. Callers pass a complete row list to replaceItems,
 * which swaps out the adapter's items and redraws everything. getItemViewType maps each row's
 * subclass to the ordinal of its TakeTicketAdapterRowType, and getRowTypes hands every value of
 * that enum to the base class.
 */
package taketicket

import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.TakeTicketItem
import sk.rentano.slovenskaposta.screens.takeTicket.fragments.takeTicket.adapters.TakeTicketAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize

class TakeTicketAdapter(handler: TakeTicketHandler) : BaseListAdapter<TakeTicketAdapter.TakeTicketRow, TakeTicketHandler, TakeTicketAdapterRowType>(handler) {
    private val handler: TakeTicketHandler = handler

    override fun getRowTypes(): Array<TakeTicketAdapterRowType> {
        return TakeTicketAdapterRowType.values()
    }

    override fun getItemViewType(position: Int): Int {
        val row = items[position]
        // The when covers every subclass of the sealed TakeTicketRow, so a new row subclass won't
        // compile until it is mapped here; ordinals follow the enum's declaration order, so
        // reordering the enum changes these numbers.
        return when (row) {
            is TakeTicketRow.TicketRow -> TakeTicketAdapterRowType.ITEM.ordinal
            is TakeTicketRow.ShowListRow -> TakeTicketAdapterRowType.SHOW_LIST.ordinal
            is TakeTicketRow.ServiceCategoryRow -> TakeTicketAdapterRowType.SERVICE_CATEGORY.ordinal
            is TakeTicketRow.ServiceNameRow -> TakeTicketAdapterRowType.SERVICE_NAME.ordinal
            is TakeTicketRow.SpaceRow -> TakeTicketAdapterRowType.SPACE.ordinal
            is TakeTicketRow.TakeTicketDelimiterRow -> TakeTicketAdapterRowType.DELIMITER.ordinal
        }
    }

    fun replaceItems(newItems : List<TakeTicketRow>) {
        this.items.clear()
        this.items.addAll(newItems)
        // Redraws every row, with no per-item change animations.
        notifyDataSetChanged()
    }

    /**
     * Each row kind maps to exactly one TakeTicketAdapterRowType in getItemViewType.
     */
    sealed class TakeTicketRow {
        class ServiceCategoryRow(val name: String) : TakeTicketRow()

        class ServiceNameRow(val name: String, val serviceCode: String, val note: String?) : TakeTicketRow()

        class ShowListRow : TakeTicketRow()

        class SpaceRow(val spaceSize: SpaceSize) : TakeTicketRow()

        class TakeTicketDelimiterRow : TakeTicketRow()

        class TicketRow(val ticketItem: TakeTicketItem) : TakeTicketRow()
    }
}
