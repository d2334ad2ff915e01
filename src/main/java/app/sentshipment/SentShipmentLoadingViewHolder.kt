/*
 * Holds the loading row of the sent-shipment detail list; the progress-bar layout needs no data,
 * so bind reads nothing from the row and sets nothing on the view.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.ProgressBarLayoutBinding

class SentShipmentLoadingViewHolder(
        binding: ProgressBarLayoutBinding,
        handler: SentShipmentDetailHandler
) : BaseViewHolder<ProgressBarLayoutBinding, SentShipmentDetailHandler, SentShipmentDetailAdapter.SentShipmentDetailRow.LoadingRow>(binding, handler) {

    override fun bind(item: SentShipmentDetailAdapter.SentShipmentDetailRow.LoadingRow) {
        //nothing more
    }

}
