/*
 * Binds the info row of the sent-shipment detail list, passing the row's hint to the view as its
 * whole configuration.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.SentShipmentInfoBinding
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentInfoView

class SentShipmentInfoViewHolder(
        binding: SentShipmentInfoBinding,
        handler: SentShipmentDetailHandler
) : BaseViewHolder<SentShipmentInfoBinding, SentShipmentDetailHandler, SentShipmentDetailAdapter.SentShipmentDetailRow.InfoRow>(binding, handler) {

    override fun bind(item: SentShipmentDetailAdapter.SentShipmentDetailRow.InfoRow) {
        // Each bind replaces the configuration, and the handler plays no part.
        binding.infoView.configuration = SentShipmentInfoView.SentShipmentInfoConfiguration(item.hint)
    }

}
