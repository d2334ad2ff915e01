/*
 * Binds the show-list row, where each click on showList asks the handler to refreshServices; the
 * row carries no data.
 */
package taketicket

import app.base.BaseViewHolder
import app.ui.binding.ShowListRowBinding
import taketicket.TakeTicketAdapter.TakeTicketRow.ShowListRow

class ShowListHolder(binding: ShowListRowBinding, handler: TakeTicketHandler) :
    BaseViewHolder<ShowListRowBinding, TakeTicketHandler, ShowListRow>(binding, handler) {

    override fun bind(item: ShowListRow) {
        binding.showList.setOnClickListener { handler.refreshServices() }
    }
}
