/*
 * Binds the expiration-date row of the sent-shipment detail list by giving the view a
 * configuration that carries only the row's expiration date.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.ExpirationDateBinding
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentExpirationDateView

class SentShipmentExpirationDateViewHolder(
        binding: ExpirationDateBinding,
        handler: SentShipmentDetailHandler
) : BaseViewHolder<ExpirationDateBinding, SentShipmentDetailHandler, SentShipmentDetailAdapter.SentShipmentDetailRow.ExpirationDateRow>(binding, handler) {

    override fun bind(item: SentShipmentDetailAdapter.SentShipmentDetailRow.ExpirationDateRow) {
        // Only the date is passed on, and the handler is not called from this row.
        binding.expirationDateView.configuration = SentShipmentExpirationDateView.SentShipmentExpirationDateConfiguration(item.expirationDate)
    }

}
