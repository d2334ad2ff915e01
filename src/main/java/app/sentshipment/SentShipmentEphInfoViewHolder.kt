/*
 * Binds the eph-info row of the sent-shipment detail list: bind builds a
 * SentShipmentPriceConfiguration from the row's parcel info and eph sheet and assigns it to the
 * view.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.SentShipmentEphInfoBinding
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentEphInfoView

class SentShipmentEphInfoViewHolder(
        binding: SentShipmentEphInfoBinding,
        handler: SentShipmentDetailHandler
) : BaseViewHolder<SentShipmentEphInfoBinding, SentShipmentDetailHandler, SentShipmentDetailAdapter.SentShipmentDetailRow.SentShipmentEphInfoRow>(binding, handler) {

    override fun bind(item: SentShipmentDetailAdapter.SentShipmentDetailRow.SentShipmentEphInfoRow) {
        // The handler is not used here, and each call replaces the view's configuration as a
        // whole.
        binding.ephInfoView.configuration = SentShipmentEphInfoView.SentShipmentPriceConfiguration(item.parcelInfo, item.ephSheet)
    }

}
