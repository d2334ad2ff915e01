/*
 * Holds the take-ticket list's delimiter rows: it wraps a divider binding and binds nothing, since
 * the row carries no data.
 */
package taketicket

import app.base.BaseViewHolder
import app.ui.binding.DividerBinding
import taketicket.TakeTicketAdapter.TakeTicketRow.TakeTicketDelimiterRow

class TakeTicketDelimiterHolder(binding: DividerBinding, handler: TakeTicketHandler) :
    BaseViewHolder<DividerBinding, TakeTicketHandler, TakeTicketDelimiterRow>(binding, handler) {

    override fun bind(item: TakeTicketDelimiterRow) {
        // Nothing to bind for a delimiter row
    }
}
