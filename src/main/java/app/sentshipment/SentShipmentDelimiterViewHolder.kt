/*
 * View holder for the delimiter rows of the sent shipment detail list; its plain view layout needs
 * no data.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.PlainViewBinding

class SentShipmentDelimiterViewHolder(
        binding: PlainViewBinding,
        handler: SentShipmentDetailHandler
) : BaseViewHolder<PlainViewBinding, SentShipmentDetailHandler, SentShipmentDetailAdapter.SentShipmentDetailRow.DelimiterRow>(binding, handler) {

    /**
     * DelimiterRow has no fields, so there is nothing to set here.
     */
    override fun bind(item: SentShipmentDetailAdapter.SentShipmentDetailRow.DelimiterRow) {
        //nothing more
    }

}
