/*
 * Binds the header row of the sent-shipment detail list: the view receives a configuration holding
 * the row's shipment and post office.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.SentShipmentHeaderBinding
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentHeaderView

class SentShipmentHeaderViewHolder(
        binding: SentShipmentHeaderBinding,
        handler: SentShipmentDetailHandler
) : BaseViewHolder<SentShipmentHeaderBinding, SentShipmentDetailHandler, SentShipmentDetailAdapter.SentShipmentDetailRow.HeaderRow>(binding, handler) {

    override fun bind(item: SentShipmentDetailAdapter.SentShipmentDetailRow.HeaderRow) {
        // The shipment goes first and the post office second, matching the configuration's
        // positional parameters.
        binding.headerView.configuration = SentShipmentHeaderView.SentShipmentHeaderConfiguration(item.ephShipment, item.postOffice)
    }

}
