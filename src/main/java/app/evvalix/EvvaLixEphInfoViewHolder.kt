package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.EvvaLixEphInfoBinding
import sk.rentano.slovenskaposta.widgets.shipments.evvaLix.EvvaLixEphInfoView

class EvvaLixEphInfoViewHolder(
        binding: EvvaLixEphInfoBinding,
        handler: EvvaLixDetailHandler
) : BaseViewHolder<EvvaLixEphInfoBinding, EvvaLixDetailHandler, EvvaLixDetailAdapter.EvvaLixDetailRow.EvvaLixEphInfoRow>(binding, handler) {

    override fun bind(item: EvvaLixDetailAdapter.EvvaLixDetailRow.EvvaLixEphInfoRow) {
        // Null parcel info or sheet is passed straight to the view, which decides what to show
        // when either is missing.
        binding.ephInfoView.configuration = EvvaLixEphInfoView.EvvaLixPriceConfiguration(item.parcelInfo, item.ephSheet)
    }

}
