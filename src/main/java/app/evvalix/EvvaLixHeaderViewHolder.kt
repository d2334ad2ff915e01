package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.EvvaLixHeaderBinding
import sk.rentano.slovenskaposta.widgets.shipments.evvaLix.EvvaLixHeaderView

class EvvaLixHeaderViewHolder(
        binding: EvvaLixHeaderBinding,
        handler: EvvaLixDetailHandler
) : BaseViewHolder<EvvaLixHeaderBinding, EvvaLixDetailHandler, EvvaLixDetailAdapter.EvvaLixDetailRow.HeaderRow>(binding, handler) {

    override fun bind(item: EvvaLixDetailAdapter.EvvaLixDetailRow.HeaderRow) {
        // postOffice may be null and is passed through as is for the view to handle.
        binding.headerView.configuration = EvvaLixHeaderView.EvvaLixHeaderConfiguration(item.ephShipment, item.postOffice)
    }

}
