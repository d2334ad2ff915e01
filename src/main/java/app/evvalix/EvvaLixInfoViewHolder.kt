package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.EvvaLixInfoBinding
import sk.rentano.slovenskaposta.widgets.shipments.evvaLix.EvvaLixInfoView

class EvvaLixInfoViewHolder(
        binding: EvvaLixInfoBinding,
        handler: EvvaLixDetailHandler
) : BaseViewHolder<EvvaLixInfoBinding, EvvaLixDetailHandler, EvvaLixDetailAdapter.EvvaLixDetailRow.InfoRow>(binding, handler) {

    override fun bind(item: EvvaLixDetailAdapter.EvvaLixDetailRow.InfoRow) {
        // The hint is handed to the view as is. The holder does no formatting of its own.
        binding.infoView.configuration = EvvaLixInfoView.EvvaLixInfoConfiguration(item.hint)
    }

}
