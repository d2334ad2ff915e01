package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.ExpirationDateBinding
import sk.rentano.slovenskaposta.widgets.shipments.evvaLix.EvvaLixExpirationDateView

class EvvaLixExpirationDateViewHolder(
        binding: ExpirationDateBinding,
        handler: EvvaLixDetailHandler
) : BaseViewHolder<ExpirationDateBinding, EvvaLixDetailHandler, EvvaLixDetailAdapter.EvvaLixDetailRow.ExpirationDateRow>(binding, handler) {

    override fun bind(item: EvvaLixDetailAdapter.EvvaLixDetailRow.ExpirationDateRow) {
        // The list is handed to the view unchanged. The holder does not interpret the numbers
        // itself.
        binding.expirationDateView.configuration = EvvaLixExpirationDateView.EvvaLixExpirationDateConfiguration(item.expirationDate)
    }

}
