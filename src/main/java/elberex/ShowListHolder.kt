package elberex

import app.base.BaseViewHolder
import app.ui.binding.ShowListRowBinding
import elberex.ElbeRexAdapter.ElbeRexRow.ShowListRow

class ShowListHolder(binding: ShowListRowBinding, handler: ElbeRexHandler) :
    BaseViewHolder<ShowListRowBinding, ElbeRexHandler, ShowListRow>(binding, handler) {

    override fun bind(item: ShowListRow) {
        // Set on each bind so the listener always points at the current handler.
        binding.showList.setOnClickListener { handler.refreshServices() }
    }
}
